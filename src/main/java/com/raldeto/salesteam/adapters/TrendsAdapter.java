/*
 * Shows a list of trend documents, each row titled in English or Arabic according to the saved
 * language preference. Each bind sets three tap handlers on the row. The download icon queues the
 * file with the system download manager, named from the English title. The share icon sends the
 * file's address as plain text. A tap elsewhere on the row opens the address in PdfActivity. Every
 * handler reads the item by index from the caller's list, which also sets the row count.
 */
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
import com.raldeto.salesteam.model.trend;
import com.raldeto.salesteam.ui.activities.PdfActivity;
import com.raldeto.salesteam.utils.PreferenceUtils;

import java.util.ArrayList;

public class TrendsAdapter extends RecyclerView.Adapter<TrendsAdapter.ViewHolder> {

    /**
     * The caller's list object, not a copy; each bind and click looks items up by position in it.
     */
    private ArrayList<trend> list;
    private LayoutInflater mInflater;
    private Context context;

    public TrendsAdapter(Context context, ArrayList<trend> list) {
        this.context = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.new_trend_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Putting the constant first makes a null preference fall into the Arabic branch instead
        // of throwing.
        if ("en".equals(PreferenceUtils.getLanguage(context))) {
            holder.pdf_name.setText(list.get(position).getTitle_en());
        } else {
            holder.pdf_name.setText(list.get(position).getTitle_ar());
        }
        holder.pdfdownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Removes trailing dots and turns slashes into underscores, so the title yields
                // one flat file name; for example "Trends/2..." becomes "Trends_2", saved as
                // "Trends_2.pdf".
                String title = list.get(position).getTitle_en().replaceAll("\\.+$", "").replace('/', '_');

                DownloadManager.Request dmr = new DownloadManager.Request(Uri.parse(list.get(position).getFile()));

                // From API 11 up, the file is made visible to the media scanner and a notification
                // remains after completion.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    dmr.allowScanningByMediaScanner();
                    dmr.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                }
                dmr.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title + ".pdf");
                DownloadManager dma = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                dmr.setMimeType("application/pdf");
                dmr.allowScanningByMediaScanner();
                // Either Wi-Fi or mobile data may carry the download.
                dmr.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                // The returned id is not kept, so this adapter cannot follow or cancel the
                // transfer later.
                dma.enqueue(dmr);
            }
        });

        // Shares the file's address as text, not the PDF itself; the receiving app gets only the
        // link.
        holder.pdfshare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, list.get(position).getFile());
                // A new-task flag is required in case the context is not an Activity.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(shareIntent);
            }
        });

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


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
     * Holds the title, row container, download icon and share icon, found once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView pdf_name;
        ConstraintLayout layout;
        ImageView pdfdownload, pdfshare;

        ViewHolder(View itemView) {
            super(itemView);
            pdf_name = itemView.findViewById(R.id.pdf_name);
            layout = itemView.findViewById(R.id.pdf_layout);
            pdfdownload = itemView.findViewById(R.id.pdfdownload);
            pdfshare = itemView.findViewById(R.id.pdfshare);

        }
    }


}
