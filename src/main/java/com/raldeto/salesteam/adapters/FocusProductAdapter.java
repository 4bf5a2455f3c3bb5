package com.raldeto.salesteam.adapters;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.salesteam.R;
import com.raldeto.salesteam.model.focus_product;
import com.raldeto.salesteam.ui.activities.PdfActivity;
import com.raldeto.salesteam.utils.PreferenceUtils;

import java.util.ArrayList;

/**
 * PDF rows. Tapping the row opens the file in PdfActivity; tapping the download icon saves it
 * through DownloadManager.
 */
public class FocusProductAdapter extends RecyclerView.Adapter<FocusProductAdapter.ViewHolder> {
    private Context context;
    private ArrayList<focus_product> list;
    private LayoutInflater mInflater;

    public FocusProductAdapter(Context context, ArrayList<focus_product> list) {
        this.context = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.focus_product_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        if ("en".equals(PreferenceUtils.getLanguage(context))) {
            holder.pdf_name.setText(list.get(position).getTitle_en());
        } else {
            holder.pdf_name.setText(list.get(position).getTitle_ar());
        }


        holder.pdfdownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The file name is the English title with trailing dots removed and slashes turned
                // into underscores, so it stays a single name inside Downloads. For example,
                // "Guide v2/Sales..." becomes "Guide v2_Sales", saved as "Guide v2_Sales.pdf".
                String name = list.get(position).getTitle_en().replaceAll("\\.+$", "").replace('/', '_');


                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(list.get(position).getFile()));

                // On API 11 and above, the download is offered to the media scanner and its
                // notification stays after completion.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                }

                // Saved in the public Downloads folder, so two products with the same English
                // title target the same file name.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name + ".pdf");

                DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

                request.setMimeType("application/pdf");
                request.allowScanningByMediaScanner();
                // Both Wi-Fi and mobile data are allowed for the download.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                manager.enqueue(request);

            }
        });


        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PdfActivity.class);
                intent.putExtra("uri", list.get(position).getFile());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);


            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Click listeners capture the bound position. Rows from index onward are told they changed so
     * they rebind with their shifted positions.
     */
    public void removeAt(int index) {
        list.remove(index);
        notifyItemRemoved(index);
        notifyItemRangeChanged(index, list.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView pdf_name;
        ConstraintLayout layout;
        ImageView pdfdownload;

        ViewHolder(View itemView) {
            super(itemView);
            pdf_name = itemView.findViewById(R.id.pdf_name);
            layout = itemView.findViewById(R.id.pdf_layout);
            pdfdownload = itemView.findViewById(R.id.pdfdownload);

        }
    }
}
