/*
 * Binds a list of ContactsBean items into RecyclerView rows that show a name, a second text line
 * and a round image, reusing the book_list layout and its book-named fields. Tapping one of the
 * first three rows queues a PDF download through the system DownloadManager into the public
 * Downloads folder. Taps on other rows do nothing. The list passed to the constructor is held by
 * reference, so item count and binding read the caller's list directly.
 */
package com.selvatra.cristo.module.contacts;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.Holder> {

    private Context mContext;
    /**
     * Shared with the caller, not copied; getItemCount and onBindViewHolder read it directly.
     */
    private ArrayList<ContactsBean> mBooksList;


    public ContactsAdapter(Context context, ArrayList<ContactsBean> mBooksList) {
        this.mContext = context;
        this.mBooksList = mBooksList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent for layout params but with attachToRoot false, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.book_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ContactsBean bean = mBooksList.get(position);
        holder.textViewBookName.setText(bean.getBookName());
        holder.textViewAuthor.setText(bean.getAuthorName());
        Glide.with(mContext)
                .load(Integer.valueOf(bean.getBookImage()))
                .into(holder.circleImageView);
        holder.itemView.setOnClickListener(view -> {

            // The download is chosen only by the position captured at bind time, not by the item's
            // data; for example the row bound at position 1 queues the file titled ANDROID.
            if (position == 0) {
                DownloadManager downloadmanager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri = Uri.parse("https://www.tutorialspoint.com/java/java_tutorial.pdf");
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setDescription("Downloading");
                request.setTitle("JAVA");
                request.allowScanningByMediaScanner();
                // The download notification stays visible while the download runs and after it
                // completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The saved file name is the URL's last path segment, for example
                // java_tutorial.pdf, placed in the public Downloads directory.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
                // enqueue returns at once; the system download service carries out the transfer in
                // the background.
                downloadmanager.enqueue(request);
            } else if (position == 1) {
                DownloadManager downloadmanager1 = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri1 = Uri.parse("https://www.tutorialspoint.com/android/android_tutorial.pdf");
                DownloadManager.Request request1 = new DownloadManager.Request(uri1);
                request1.setDescription("Downloading");
                request1.setTitle("ANDROID");
                request1.allowScanningByMediaScanner();
                request1.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request1.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri1.getLastPathSegment());
                downloadmanager1.enqueue(request1);
            } else if (position == 2) {
                DownloadManager downloadmanager2 = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri2 = Uri.parse("http://infolab.stanford.edu/pub/papers/google.pdf");
                DownloadManager.Request request2 = new DownloadManager.Request(uri2);
                request2.setDescription("Downloading");
                request2.setTitle("GOOGLE");
                request2.allowScanningByMediaScanner();
                request2.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request2.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri2.getLastPathSegment());
                downloadmanager2.enqueue(request2);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBooksList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        CircleImageView circleImageView;
        TextView textViewBookName, textViewAuthor;

        /**
         * Child views are looked up once per row view, so each bind reuses them instead of calling
         * findViewById again.
         */
        public Holder(@NonNull View itemView) {
            super(itemView);
            circleImageView = itemView.findViewById(R.id.imageViewBook);
            textViewBookName = itemView.findViewById(R.id.textViewBookName);
            textViewAuthor = itemView.findViewById(R.id.textViewAuthorName);
        }
    }
}
