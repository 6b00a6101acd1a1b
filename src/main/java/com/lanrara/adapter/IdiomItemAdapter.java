/*
 * Binds a list of Idiom entries to list rows. Each row shows the idiom, its definition and a
 * speaker button that reads the idiom aloud through the text-to-speech engine held in
 * MainActivity's static tts field. getView inflates a row only when the list supplies no recycled
 * view, and stores the row's child views in a WordHolder tag so later bindings skip the lookups.
 * getItem and getWordList read the same list the constructor passed to the base adapter.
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
import com.lanrara.entity.Idiom;

import java.util.List;

public class IdiomItemAdapter extends ArrayAdapter<Idiom> {

    Context context;
    int layoutResourceId;
    List<Idiom> wordList;

    public IdiomItemAdapter(Context context, int layoutResourceId,
                              List<Idiom> list) {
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
            // The cast requires the context to be an Activity; any other Context throws
            // ClassCastException here.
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
        final Idiom word = wordList.get(position);
        holder.txtUiWordRowDefinition.setText(word.getDefinition());
        holder.txtUiWordRowWord.setText(word.getWord());
        // A fresh listener is set on every bind and replaces the one left from the row's previous
        // position, so a recycled row speaks its current idiom.
        holder.btnUiWordRowSpeaker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // QUEUE_ADD appends to pending speech instead of interrupting it; tts has to be
                // non-null by the time a click arrives.
                MainActivity.tts.speak(word.getWord(), TextToSpeech.QUEUE_ADD, null);
            }
        });

        return row;
    }

    public Idiom getItem(int position) {
        return wordList.get(position);
    }

    public List<Idiom> getWordList() {
        return this.wordList;
    }

    static class WordHolder {
        TextView txtUiWordRowDefinition;
        TextView txtUiWordRowWord;
        Button btnUiWordRowSpeaker;
    }

}
