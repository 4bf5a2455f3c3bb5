/*
 * Shows recipe cards, each with a title and a thumbnail. Tapping a card opens VideoActivity and
 * passes the recipe's video address in the "uri" extra. The thumbnail is loaded over the network
 * by Picasso when an image address is present; otherwise the bundled r1 drawable is shown. Titles
 * always come from the English field.
 */
package com.raldeto.salesteam.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.raldeto.salesteam.R;
import com.raldeto.salesteam.model.recipe;
import com.raldeto.salesteam.ui.activities.VideoActivity;

import java.util.ArrayList;

public class RecipeAdapter extends RecyclerView.Adapter<RecipeAdapter.ViewHolder> {

    private ArrayList<recipe> list;
    private LayoutInflater mInflater;
    private Context context;

    public RecipeAdapter(Context context, ArrayList<recipe> list) {
        this.context = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.recipe_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // The listener captures the bound index, so a tap opens the video of the item at that
        // index in the list.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoActivity.class);
                intent.putExtra("uri", list.get(position).getVideo());
                // A new-task flag lets the activity start from a context that may not be an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });


        // The image field must be non-null for isEmpty; an empty string selects the bundled
        // placeholder and makes no network request.
        if (list.get(position).getImage().isEmpty()) {
            holder.recipe_image.setImageResource(R.drawable.r1);

        } else {
            // Picasso fetches the image asynchronously and places it into the card's ImageView
            // when it arrives.
            Picasso.get().load(list.get(position).getImage()).into(holder.recipe_image);

        }

        // The English title is used whatever the language preference.
        holder.recipe_name.setText(list.get(position).getTitle_en());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the title, image and clickable container of one card.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView recipe_name;
        ImageView recipe_image;
        ConstraintLayout layout;

        ViewHolder(View itemView) {
            super(itemView);
            recipe_name = itemView.findViewById(R.id.recipename);
            recipe_image = itemView.findViewById(R.id.recipe_image);
            layout = itemView.findViewById(R.id.layout);

        }
    }


}
