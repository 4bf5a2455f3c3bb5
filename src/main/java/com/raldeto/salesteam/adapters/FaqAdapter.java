/*
 * Shows FAQ entries as colored cards whose answer section expands and collapses from a down arrow.
 * Question and answer text follow the stored language: English for "en" and Arabic otherwise. The
 * expanded state lives on each faq_model, not in the view. onBindViewHolder restores that state
 * without animation on every bind, while a click animates the change through toggleLayout and
 * writes the new state back.
 */
package com.raldeto.salesteam.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.blogc.android.views.ExpandableTextView;

import com.raldeto.salesteam.R;
import com.raldeto.salesteam.model.faq_model;
import com.raldeto.salesteam.utils.Animations;
import com.raldeto.salesteam.utils.PreferenceUtils;

import java.util.ArrayList;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.ViewHolder> {
    private Context context;
    private ArrayList<faq_model> list;
    private LayoutInflater mInflater;

    public FaqAdapter(Context context, ArrayList<faq_model> list) {
        this.context = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.faq_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        if ("en".equals(PreferenceUtils.getLanguage(context))) {
            holder.Question.setText(list.get(position).getQuestion_en());
            holder.answer.setText(list.get(position).getAnswer_en());

        } else {
            holder.Question.setText(list.get(position).getQuestion_ar());
            holder.answer.setText(list.get(position).getAnswer_ar());
        }

        holder.layout.setBackgroundResource(R.drawable.white_background);
        // The cast requires white_background to be a shape drawable. The entry's color must be a
        // string that Color.parseColor accepts, or the bind throws.
        GradientDrawable drawable = (GradientDrawable) holder.layout.getBackground();
        drawable.setColor(Color.parseColor(list.get(position).getColor()));
        boolean isExpanded = list.get(position).isExpanded();
        // Restoring the answer visibility, the arrow angle and the text expansion from the model
        // stops a recycled row from showing another entry's state. An angle of 180 degrees marks
        // an expanded entry.
        holder.answer_layout.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        holder.downarrow.setRotation(isExpanded ? 180 : 0);
        if (isExpanded) holder.Question.expand(); else holder.Question.collapse();

        holder.downarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The current state is read from the model at click time, and its negation is
                // stored, because toggleLayout returns the state it was given. For example, a
                // collapsed entry (false) calls toggleLayout(true, ...), which expands the entry
                // and returns true, and true is saved.
                boolean expanded = list.get(position).isExpanded();
                list.get(position).setExpanded(toggleLayout(!expanded, view, holder.answer_layout, holder.Question));
            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView answer;
        ExpandableTextView Question;
        ImageView downarrow;
        LinearLayout answer_layout, layout, background_layout;

        ViewHolder(View itemView) {
            super(itemView);

            answer = itemView.findViewById(R.id.answer);
            Question = itemView.findViewById(R.id.question);
            downarrow = itemView.findViewById(R.id.downarrow);
            answer_layout = itemView.findViewById(R.id.answer_layout);
            layout = itemView.findViewById(R.id.layout);

        }
    }

    /**
     * Animates the arrow and expands or collapses both the question text and the answer layout to
     * match isExpanded. It returns isExpanded unchanged so the caller can store it in one
     * expression. v is the clicked arrow view.
     */
    private boolean toggleLayout(boolean isExpanded, View v, LinearLayout layout, ExpandableTextView question) {
        Animations.toggleArrow(v, isExpanded);
        if (isExpanded) {
            question.expand();
            Animations.expand(layout); //To Expand
        } else {
            question.collapse();
            Animations.collapse(layout); //To Collapse
        }
        return isExpanded;
    }

}
