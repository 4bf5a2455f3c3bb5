/*
 * Shows quizzes as colored cards with a localized title and a tick on quizzes that are no longer
 * available. Each card's background is the white_background drawable tinted with the quiz's color
 * string. The availability value drives both the tick and the click: 1 opens QuizActivity with the
 * quiz id, and any other value shows a toast saying the quiz was already taken.
 */
package com.raldeto.salesteam.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.salesteam.R;
import com.raldeto.salesteam.model.quiz_item;
import com.raldeto.salesteam.ui.activities.QuizActivity;
import com.raldeto.salesteam.utils.PreferenceUtils;

import java.util.ArrayList;

public class AllQuizzesAdapter extends RecyclerView.Adapter<AllQuizzesAdapter.ViewHolder> {
    private Context context;
    private ArrayList<quiz_item> list;
    private LayoutInflater mInflater;

    public AllQuizzesAdapter(Context context, ArrayList<quiz_item> list) {
        this.context = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.quiz_card_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The tick shows only for availability 0, and every other value hides it. Both branches
        // set visibility because recycled holders keep their earlier state.
        if (list.get(position).getAvaliable() == 0) {
            holder.tick.setVisibility(View.VISIBLE);
        } else {
            holder.tick.setVisibility(View.GONE);
        }


        if ("en".equals(PreferenceUtils.getLanguage(context))) {
            holder.text.setText(list.get(position).getTitle_en());
        } else {
            holder.text.setText(list.get(position).getTitle_ar());

        }
        // The cast requires white_background to inflate as a GradientDrawable (a shape drawable);
        // any other drawable type throws ClassCastException here.
        holder.layout.setBackgroundResource(R.drawable.white_background);
        GradientDrawable drawable = (GradientDrawable) holder.layout.getBackground();
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB". A null or unparseable
        // color string throws and fails the bind.
        drawable.setColor(Color.parseColor(list.get(position).getColor()));


        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Availability is read again from the list entry at click time, so a later change
                // to that entry decides whether the quiz opens. A value of 2, for example, shows
                // no tick but still gives the toast.
                if (list.get(position).getAvaliable() == 1) {
                    Intent intent = new Intent(context, QuizActivity.class);
                    intent.putExtra("quiz_id", list.get(position).getId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, R.string.quiz_already_taken, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        ImageView tick;
        ConstraintLayout layout;

        ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.background_layout);
            text = itemView.findViewById(R.id.quiz_name);
            tick = itemView.findViewById(R.id.tick);

        }
    }
}
