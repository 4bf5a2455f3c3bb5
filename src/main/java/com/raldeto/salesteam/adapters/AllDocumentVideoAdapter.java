/*
 * Lists videos by title. The English title is used when the stored language preference is "en" and
 * the Arabic title otherwise. Tapping a row opens VideoActivity with that entry's video value in
 * the "uri" extra.
 */
package com.raldeto.salesteam.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.salesteam.R;
import com.raldeto.salesteam.model.video_model;
import com.raldeto.salesteam.ui.activities.VideoActivity;
import com.raldeto.salesteam.utils.PreferenceUtils;

import java.util.ArrayList;

public class AllDocumentVideoAdapter extends RecyclerView.Adapter<AllDocumentVideoAdapter.ViewHolder> {
    private Context context;
    private ArrayList<video_model> list;
    private LayoutInflater mInflater;

    public AllDocumentVideoAdapter(Context context, ArrayList<video_model> list) {
        this.context = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.video_item_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, final int position) {

        // The language is read from preferences on every bind, so a change shows on the next
        // rebind. Any value other than "en", null included, falls to the Arabic title.
        if ("en".equals(PreferenceUtils.getLanguage(context))) {
            holder.text.setText(list.get(position).getTitle_en());
        } else {
            holder.text.setText(list.get(position).getTitle_ar());

        }

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,VideoActivity.class);
                intent.putExtra("uri",list.get(position).getVideo());
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is not an
                // Activity. Without the flag, Android throws when a non-activity context starts an
                // activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);


            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        ConstraintLayout layout;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.title_text);
            layout = itemView.findViewById(R.id.layout);

        }
    }
}
