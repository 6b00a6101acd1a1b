/*
 * Binds a list of Phrase entries to list rows that show only the English text. getView inflates
 * the row layout when no recycled view is given and keeps its single text view in a PhraseHolder
 * tag; otherwise it takes the holder from the tag. getItem and getPhraseList read the list given
 * to the constructor.
 */
package com.lanrara.adapter;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanrara.commonsentenses.R;
import com.lanrara.entity.Phrase;

import java.util.List;

public class PhraseItemAdapter extends ArrayAdapter<Phrase> {
	Context context;
	int layoutResourceId;
	List<Phrase> phraseList;
	MediaPlayer mPlayer;
	
	public PhraseItemAdapter(Context context,int layoutResourceId,List<Phrase> phraseList){
		 super(context, layoutResourceId, phraseList);
		 this.context = context;  
	     this.layoutResourceId = layoutResourceId;  
	     this.phraseList = phraseList;
	   
	}
	
	  @Override  
	    public View getView(int position, View convertView, ViewGroup parent) {  
	          
	        View row = convertView;  
	        PhraseHolder holder = null;  
	          
	        if(row == null)  
	        {  
	            // The context must be an Activity; the cast throws for any other Context.
	            LayoutInflater inflater = ((Activity)context).getLayoutInflater();  
	            row = inflater.inflate(layoutResourceId, parent, false);  
	              
	            holder = new PhraseHolder();  
	            holder.txtUiPhraseRowEng = row.findViewById(R.id.txtUiPhraseRowEng);
	            
	            row.setTag(holder);  
	              
	        }  
	        else  
	        {  
	            holder = (PhraseHolder)row.getTag();  
	        }  
	          
	        // The text is set on every call, since a reused row still shows whichever phrase it
	        // held before.
	        Phrase phrase = phraseList.get(position);  
	        holder.txtUiPhraseRowEng.setText(phrase.getEnglish());
	        
	        
	        return row;  
	    }  
	      
	      
	  
	    public Phrase getItem(int position) {  
	        return phraseList.get(position);  
	    }  
	    
	    


		public List<Phrase> getPhraseList() {
	        return this.phraseList;  
	    }  
	      
	   
	    static class PhraseHolder  
	    {  
	    	TextView txtUiPhraseRowEng;
	    }  
	      
     
}
