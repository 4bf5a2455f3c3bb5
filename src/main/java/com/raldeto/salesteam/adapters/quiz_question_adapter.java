/*
 * Shows quiz question cards, one per list item, with the question text in English or Arabic
 * according to the saved language preference. Every card gets the same background drawable on each
 * bind.
 */
package com.raldeto.salesteam.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.raldeto.salesteam.R;
import com.raldeto.salesteam.model.question;
import com.raldeto.salesteam.utils.PreferenceUtils;

import java.util.ArrayList;

public class quiz_question_adapter extends RecyclerView.Adapter<quiz_question_adapter.ViewHolder> {


    private ArrayList<question> list;
    private LayoutInflater mInflater;
    private Context context;
    private ViewPager2 viewPager2;

    public quiz_question_adapter(Context context, ArrayList<question> list, ViewPager2 viewPager2) {
        this.context = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
        this.viewPager2 = viewPager2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.quiz_question, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // The returned language is dereferenced directly, so it must be non-null here; any value
        // other than "en" shows the Arabic question.
        if (PreferenceUtils.getLanguage(context).equals("en")) {
            holder.question.setText(list.get(position).getQuestionEn());
        } else {
            holder.question.setText(list.get(position).getQuestionAr());
        }
        // Setting the background on every bind gives each recycled card the same card drawable,
        // whatever it showed before.
        holder.layout.setBackgroundResource(R.drawable.quiz_question_cardbackground);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the question text and its container, looked up once per inflated card.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView question;
        LinearLayout layout;

        ViewHolder(View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.question);
            layout = itemView.findViewById(R.id.layout);

        }
    }


}
