/*
 * Binds a list of Word entries to list rows showing the word, its family, its definition and a
 * speaker button. The button reads the word aloud through MainActivity's static tts engine.
 * getView inflates the row layout only when no recycled view is given and caches the four child
 * views in a WordHolder tag; reused rows read that holder back and have every field and the
 * listener rebound. updateBookmarkStatus forwards a word's sequence number and bookmark flag to
 * the WordDao singleton.
 */
package com.lanrara.adapter;

import android.app.Activity;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lanrara.commonsentenses.MainActivity;
import com.lanrara.commonsentenses.R;
import com.lanrara.db.WordDao;
import com.lanrara.entity.Word;

import java.util.List;

public class WordItemAdapter extends ArrayAdapter<Word> {

    Context context;
    int layoutResourceId;
    List<Word> wordList;

    public WordItemAdapter(Context context, int layoutResourceId,
                              List<Word> objects) {
        super(context, layoutResourceId, objects);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.wordList = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        WordHolder holder = null;

        if (row == null) {
            // Requires an Activity context; any other Context makes this cast throw
            // ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new WordHolder();
            holder.txtUiWordRowDefinition = row.findViewById(R.id.txtUiWordRowDefinition);
            holder.txtUiWordRowFamily = row.findViewById(R.id.txtUiWordRowFamily);
            holder.txtUiWordRowWord = row.findViewById(R.id.txtUiWordRowWord);
            holder.btnUiWordRowSpeaker = row.findViewById(R.id.btnUiWordRowSpeaker);

            row.setTag(holder);

        } else {
            holder = (WordHolder) row.getTag();
        }
        // Final so the click listener can capture the word at this position.
        final Word word = wordList.get(position);
        holder.txtUiWordRowDefinition.setText(word.getDefinition());
        holder.txtUiWordRowFamily.setText(word.getFamily());
        holder.txtUiWordRowWord.setText(word.getWord());
        // Setting a new listener on each bind replaces the one from the row's previous position,
        // so recycled rows speak the right word.
        holder.btnUiWordRowSpeaker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // QUEUE_ADD queues the word after any speech still playing rather than
                // interrupting it.
                MainActivity.tts.speak(word.getWord(), TextToSpeech.QUEUE_ADD, null);
            }
        });

        return row;
    }

    public Word getItem(int position) {
        return wordList.get(position);
    }

    public List<Word> getWordList() {
        return this.wordList;
    }
    
    /**
     * The sequence number and flag go straight to the shared WordDao instance, which does the
     * update.
     */
    private void updateBookmarkStatus(Integer wordSeq, Boolean isChecked) {
    	WordDao.getInstance().updateBookmark(wordSeq, isChecked);
    }

    static class WordHolder {
        TextView txtUiWordRowDefinition;
        TextView txtUiWordRowFamily;
        TextView txtUiWordRowWord;
        Button btnUiWordRowSpeaker;
    }

}
