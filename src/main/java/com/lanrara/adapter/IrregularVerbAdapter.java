/*
 * Binds a list of IrregularVerb entries to list rows showing the base form, the past and the past
 * participle. getView reuses a recycled row when given one and reads its cached VerbHolder from
 * the tag; otherwise it inflates the layout and stores a new holder. The row's three text views
 * are then filled from the entry at that position.
 */
package com.lanrara.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanrara.commonsentenses.R;
import com.lanrara.entity.IrregularVerb;

import java.util.List;

public class IrregularVerbAdapter extends ArrayAdapter<IrregularVerb>{
	Context context;
	int layoutResourceId;
	List<IrregularVerb> verbList;

	 public IrregularVerbAdapter(Context context, int resource ,List<IrregularVerb> list) {
		 super(context, resource, list);
		 this.context = context;
		 this.layoutResourceId = resource;
	     this.verbList = list;
			 
	 }
	 
     @Override
	    public View getView(int position, View convertView, ViewGroup parent) {

	        View row = convertView;
	        VerbHolder holder = null;

	        if (row == null) {
	            // Only an Activity context works here; the cast fails for any other Context.
	            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
	            row = inflater.inflate(layoutResourceId, parent, false);

	            holder = new VerbHolder();
	            holder.txtPast = row.findViewById(R.id.txtUiIrregularRowPast);
	            holder.txtPastParticiple = row.findViewById(R.id.txtUiIrregularRowPastII);
	            holder.txtWord = row.findViewById(R.id.txtUiIrregularRowWord);

	            row.setTag(holder);

	        } else {
	            // The tag was set when this row was first inflated, so its three views need no
	            // second lookup.
	            holder = (VerbHolder) row.getTag();
	        }
	        // All three fields are rewritten on every call because a reused row still shows the
	        // verb it held before.
	        final IrregularVerb item = verbList.get(position);
	        holder.txtPast.setText(item.getPast());
	        holder.txtPastParticiple.setText(item.getPastParticiple());
	        holder.txtWord.setText(item.getWord());
	        return row;
	    }
	    
	    public IrregularVerb getItem(int position) {
	        return verbList.get(position);
	    }
	    
	    public List<IrregularVerb > getVerbList(){
	    	return this.verbList;
	    }

	    static class VerbHolder {
	        TextView txtWord;
	        TextView txtPast;
	        TextView txtPastParticiple;
	    }
}
