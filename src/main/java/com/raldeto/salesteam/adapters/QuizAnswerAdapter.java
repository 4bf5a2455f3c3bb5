/*
 * Lists the answer choices of one quiz question as radio buttons, with the text in English or
 * Arabic according to the language preference. Tapping a button first reports the question number
 * and the answer's id to the Quiz callback. It then stores the tapped row in
 * currentselectedposition and rebinds every row, so only that row stays checked. The selection
 * lives in the adapter rather than in the recycled buttons, which keeps a single choice across
 * scrolling.
 */
package com.raldeto.salesteam.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.salesteam.R;
import com.raldeto.salesteam.api.Quiz;
import com.raldeto.salesteam.model.answer;
import com.raldeto.salesteam.utils.PreferenceUtils;

import java.util.List;

public class QuizAnswerAdapter extends RecyclerView.Adapter<QuizAnswerAdapter.ViewHolder> {


    private List<answer> list;
    private LayoutInflater mInflater;
    private Context context;
    private RadioButton lastChecked = null;
    private int lastCheckedPos = 0;
    private Quiz quiz;
    /**
     * Starts at -1, which matches no row, so no button is checked until the first tap.
     */
    private MutableLiveData<Integer> currentselectedposition = new MutableLiveData<Integer>(-1);
    private int question;

    public QuizAnswerAdapter(Context context, List<answer> list, Quiz quiz, int question) {
        this.question = question;
        this.quiz = quiz;
        this.context = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.quiz_answer, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Applies only to row 0 when its answer is flagged selected; if its recycled button
        // already shows checked, that button and index are remembered.
        if (position == 0 && list.get(0).getSelected()) {
            if (holder.radiobutton.isChecked()) {
                lastChecked = holder.radiobutton;
                lastCheckedPos = 0;
            }
        }
        // Each bind resets the check from the stored selection, because a recycled button may
        // still show another row's state; after tapping row 2, row 0 rebinds unchecked and row 2
        // rebinds checked.
        if (currentselectedposition.getValue() == position) {
            holder.radiobutton.setChecked(true);
            currentselectedposition.setValue(position);
        } else {
            holder.radiobutton.setChecked(false);
        }

        holder.radiobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Order matters: the callback hears of the choice first, the selection is then
                // stored, and notifyDataSetChanged rebinds all rows, which unchecks the previous
                // choice.
                quiz.onAnswerSelected(question, list.get(position).getId());
                currentselectedposition.setValue(position);
                notifyDataSetChanged();
            }
        });

        // Here equals is called on the returned language, so the preference must not be null.
        if (PreferenceUtils.getLanguage(context).equals("en")) {
            holder.answer.setText(list.get(position).getAnswerEn());
        } else {
            holder.answer.setText(list.get(position).getAnswerAr());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the radio button and the answer text found once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton radiobutton;
        TextView answer;

        ViewHolder(View itemView) {
            super(itemView);
            answer = itemView.findViewById(R.id.answer);
            radiobutton = itemView.findViewById(R.id.radiobutton);
        }
    }


}
