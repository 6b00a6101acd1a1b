/*
 * Binds a list of PhrasalVerb entries to list rows that show the phrase, its definition and a
 * speaker button. The button speaks the phrase through MainActivity's static tts engine. Rows are
 * inflated only when no recycled view is given, and their views are kept in a WordHolder set as
 * the row's tag, so a recycled row only needs its texts and listener rebound. getItem and
 * getWordList return entries from the list handed to the constructor.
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
import com.lanrara.entity.PhrasalVerb;

import java.util.List;

public class PhrasalVerbItemAdapter extends ArrayAdapter<PhrasalVerb> {

    Context context;
    int layoutResourceId;
    List<PhrasalVerb> wordList;

    public PhrasalVerbItemAdapter(Context context, int layoutResourceId,
                                     List<PhrasalVerb> list) {
        super(context, layoutResourceId, list);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.wordList = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        WordHolder holder = null;

        if (row == null) {
            // Casting to Activity ties this adapter to an Activity context; any other Context
            // throws ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new WordHolder();
            holder.txtUiWordRowDefinition = row.findViewById(R.id.txtUiWordRowDefinition);
            holder.txtUiWordRowWord = row.findViewById(R.id.txtUiWordRowWord);
            holder.btnUiWordRowSpeaker = row.findViewById(R.id.btnUiWordRowSpeaker);

            row.setTag(holder);

        } else {
            holder = (WordHolder) row.getTag();
        }
        // The entry is final so the click listener below can capture it.
        final PhrasalVerb word = wordList.get(position);
        holder.txtUiWordRowDefinition.setText(word.getDefinition());
        holder.txtUiWordRowWord.setText(word.getWord());
        // Replacing the listener on each bind keeps a recycled row from speaking the phrase of its
        // former position.
        holder.btnUiWordRowSpeaker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // QUEUE_ADD lets repeated taps queue up one after another instead of cutting the
                // current speech short.
                MainActivity.tts.speak(word.getWord(), TextToSpeech.QUEUE_ADD, null);
            }
        });

        return row;
    }

    public PhrasalVerb getItem(int position) {
        return wordList.get(position);
    }

    public List<PhrasalVerb> getWordList() {
        return this.wordList;
    }

    static class WordHolder {
        TextView txtUiWordRowDefinition;
        TextView txtUiWordRowWord;
        Button btnUiWordRowSpeaker;
    }

}
