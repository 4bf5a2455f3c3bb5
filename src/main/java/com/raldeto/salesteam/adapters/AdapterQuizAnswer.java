/*
 * Lists the answers of one quiz question as radio-button rows and reports the picked answer
 * through OnItemQuiz. The question list and the index of the shown question are fixed at
 * construction. Each row and the item count read the answers of
 * question.get(currentQuestionPosition), so that index must be valid for the list. Only one answer
 * can be chosen: the checked row index is kept in currentSelectedPosition, and every click rebinds
 * all rows.
 */
package com.raldeto.salesteam.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.salesteam.R;
import com.raldeto.salesteam.model.quiz.AnswersItemQuiz;
import com.raldeto.salesteam.model.quiz.QuestionItemQuiz;

import java.util.List;

public class AdapterQuizAnswer extends RecyclerView.Adapter<AdapterQuizAnswer.ViewHolder> {

    /**
     * Index of the checked row. It starts at -1, which matches no position, so no row is checked
     * at first.
     */
    private MutableLiveData<Integer> currentSelectedPosition = new MutableLiveData<>(-1);
    private List<QuestionItemQuiz> question;

    private OnItemQuiz onItemQuiz;
    private int currentQuestionPosition;

    public AdapterQuizAnswer(List<QuestionItemQuiz> question, OnItemQuiz onItemQuiz, int currentQuestionPosition) {
        this.question = question;
        this.onItemQuiz = onItemQuiz;
        this.currentQuestionPosition = currentQuestionPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listitem = LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_answer, parent, false);
        AdapterQuizAnswer.ViewHolder viewHolder = new AdapterQuizAnswer.ViewHolder(listitem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        AnswersItemQuiz answer = question.get(currentQuestionPosition).getAnswers().get(position);
        holder.answer.setText(answer.getAnswerAr());

        // The Integer is unboxed and compared to the row index. Each bind sets the checked state
        // in both cases, because a recycled holder keeps its previous RadioButton state.
        if (currentSelectedPosition.getValue() == position) {
            holder.radiobutton.setChecked(true);
            currentSelectedPosition.setValue(position);
        } else
            holder.radiobutton.setChecked(false);

        // A click reports the question id, the answer id and the question index, then records this
        // row and rebinds all rows so the previously checked row clears. For example, choosing row
        // 2 after row 0 makes row 0 rebind as unchecked.
        holder.radiobutton.setOnClickListener(view -> {
            onItemQuiz.OnItemQuizSelected(question.get(currentQuestionPosition).getId(), answer.getId(), currentQuestionPosition);
            currentSelectedPosition.setValue(position);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return question.get(currentQuestionPosition).getAnswers().size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView answer ;
        RadioButton radiobutton ;

        ViewHolder(View itemView) {
            super(itemView);

            answer = itemView.findViewById(R.id.answer);
            radiobutton = itemView.findViewById(R.id.radiobutton);

        }
    }
}
