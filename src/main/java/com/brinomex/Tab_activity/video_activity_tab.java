/*
 * Shows a grid of every video the media store lists on external storage, and opens the trimmer for
 * a tapped one. onCreate sets up the layout, banner ad, back button and adapter, then starts a
 * cursor loader. The platform calls onCreateLoader, and later onLoadFinished, which rebuilds
 * videoPaths from the cursor's file path column and asks the adapter to redraw. The adapter reads
 * videoPaths from the activity on every call, so the list has to be replaced before
 * notifyDataSetChanged, which is the order onLoadFinished uses.
 */
package com.brinomex.Tab_activity;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import com.k7.video.cutter.make.video.status.R;
import com.brinomex.Utill.AdUtils;

import java.io.File;
import java.util.ArrayList;

public class video_activity_tab extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor> {
    Context context;
    GridView gridView;
    ProgressBar progressBar;
    VideoAdapter adapter;


    /**
     * Holds file paths in cursor order; the adapter's count and positions index straight into this
     * list, which is replaced, not cleared, on each load.
     */
    ArrayList<String> videoPaths = new ArrayList();

    public class VideoAdapter extends BaseAdapter {
        Context context;
        LayoutInflater inflater;
        // Enclosing activity, used by the item click listener to open the trimmer
        final video_activity_tab videoActivity = video_activity_tab.this;

        private class ViewHolder {
            public ImageView thumbnail;
            TextView fileName;
        }

        public VideoAdapter(Context context) {
            this.context = context;
            this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        }

        public int getCount() {
            return video_activity_tab.this.videoPaths.size();
        }

        /**
         * Returns the boxed position, not the path; a caller that needs the path must read
         * videoPaths.
         */
        public Object getItem(int i) {
            return Integer.valueOf(i);
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A recycled tile already holds its looked-up views in its tag, so only a fresh tile
            // is inflated and searched.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = this.inflater.inflate(R.layout.adepter_video, viewGroup, false);
                viewHolder.thumbnail = (ImageView) view.findViewById(R.id.squreimageview);
                viewHolder.fileName = (TextView) view.findViewById(R.id.tv_filename);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            File file = new File(video_activity_tab.this.videoPaths.get(i));
            viewHolder.fileName.setText(file.getName());
            Glide.with( this.context).load( video_activity_tab.this.videoPaths.get(i)).into(viewHolder.thumbnail);
            // A new listener is set on each bind, so a recycled tile opens the file it now shows.
            view.setOnClickListener(new VideoItemClickListener( this, file));
            return view;
        }
    }

    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // The null projection, selection and arguments give all columns of all videos, sorted by
        // date added in ascending order, oldest first.
        return new CursorLoader(this.context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_added");
    }

    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

        this.videoPaths = new ArrayList();
        try {
            // An empty cursor skips the loop, so the spinner stays; a null cursor is caught below.
            if (cursor.moveToFirst()) do {
                try {
                    this.progressBar.setVisibility(View.GONE);
                    // Reads the _data column, the file path; a row that fails is skipped and the
                    // loop goes on.
                    this.videoPaths.add(cursor.getString(cursor.getColumnIndex("_data")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.adapter.notifyDataSetChanged();
    }

    public void onLoaderReset(Loader<Cursor> loader) {
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_audio_tab);
        this.context = this;
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_banner);
        AdUtils.loadBannerAd(this.context, linearLayout);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar1);
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new BackClickListener(this));
        this.gridView = (GridView) findViewById(R.id.gridview);
        this.adapter = new VideoAdapter(this.context);
        this.gridView.setAdapter(this.adapter);
        // initLoader reuses an existing loader with this id, so a recreated activity gets the last
        // cursor again instead of a new query.
        getLoaderManager().initLoader(15, null, this);
    }
}
