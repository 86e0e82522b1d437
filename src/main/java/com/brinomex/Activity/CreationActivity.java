/*
 * Lists the files in the app's Videos folder on external storage as a three-column grid of
 * thumbnails with name and size, and tracks a selection of them. onCreate finds the views, then
 * loadVideos reads and sorts the folder, builds one VideoItem per entry and installs a
 * VideoGridAdapter that shares the activity's videos and selectedVideos lists. toggleSelection
 * edits selectedVideos, and updateAdapter redraws the grid with the selection overlay shown on
 * chosen items.
 */
package com.brinomex.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.k7.video.cutter.make.video.status.R;
import com.brinomex.Utill.AdUtils;
import com.brinomex.Utill.RecyclerTouchListener;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class CreationActivity extends AppCompatActivity {

    VideoGridAdapter gridAdapter;
    ImageView backButton, deleteButton, cancelButton;
    /**
     * Rebuilt by each loadVideos call; the adapter holds this same list object until updateAdapter
     * points it at a new one.
     */
    ArrayList<VideoItem> videos = new ArrayList<>();
    /**
     * Shared by reference with the adapter, which checks it to show each item's overlay; entries
     * match by identity because VideoItem does not override equals.
     */
    ArrayList<VideoItem> selectedVideos = new ArrayList<>();
    RecyclerView recyclerView;
    int selectedCount = 0;
    boolean selectionMode = false;
    boolean deleteMode = false;
    boolean hasResult = false;
    boolean isLoaded = false;
    LinearLayout noDataLayout;

    /**
     * Rounds to at most two decimals by formatting with the pattern "#.##" and parsing the text
     * back: 1.23456 becomes "1.23" and then 1.23, and 2.0 becomes "2". Any exception gives 1.0
     * instead.
     */
    double roundTwoDecimals(double d) {
        double d2 = 1.0;
        try {
            // English symbols give the point that Double.valueOf reads, whatever the default locale.
            return Double.valueOf(new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(d)).doubleValue();
        } catch (NumberFormatException e) {
            try {
                e.printStackTrace();
                return d2;
            } catch (Exception e2) {
                e2.printStackTrace();
                return d2;
            }
        } catch (Exception e22) {
            e22.printStackTrace();
            return d2;
        }
    }

    /**
     * Returns null when parentDir is not a directory; otherwise returns the listing,
     * subdirectories included, sorted in place by FileModifiedComparator.
     */
    public File[] listVideoFiles(File parentDir) {

        File[] files;

        if (!parentDir.isDirectory()) {
            return null;
        } else {
            files = parentDir.listFiles();
            Arrays.sort(files, new FileModifiedComparator(this));
            return files;
        }
    }

    /**
     * Picks the largest binary unit the length reaches and rounds through roundTwoDecimals: 1536
     * bytes gives "1.5KB" and 2621440 gives "2.5MB". Below 1024 the double is printed as is, so
     * 500 bytes reads "500.0Bytes". Anything that is not a regular file, such as a folder, stays
     * "Unknown".
     */
    String formatFileSize(File file) {
        String str = "Unknown";
        if (file.isFile()) {
            double len = file.length();
            if (len < 1024.0d) {
                str = String.valueOf(len) + "Bytes";
            } else if (len >= 1024.0d && len < 1048576.0d) {
                StringBuilder sb = new StringBuilder();
                sb.append(String.valueOf(roundTwoDecimals(len / 1024.0d)));
                sb.append("KB");
                str = sb.toString();
            } else if (len > 1024.0d && len < 1.073741824E9d) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(String.valueOf(roundTwoDecimals(len / 1048576.0d)));
                sb2.append("MB");
                str = sb2.toString();
            } else if (len > 1024.0d && len < 1.099511627776E12d) {
                StringBuilder sb4 = new StringBuilder();
                sb4.append(String.valueOf(roundTwoDecimals(len / 1.073741824E9d)));
                sb4.append("GB");
                str = sb4.toString();
            } else {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(String.valueOf(roundTwoDecimals(len / 1.099511627776E12d)));
                sb3.append("TB");
                str = sb3.toString();
            }
        }
        return str;

    }

    /**
     * Flips the membership of the item at position in selectedVideos and redraws the whole grid.
     * position must lie inside videos, and gridAdapter must exist, which needs loadVideos to have
     * found at least one entry.
     */
    public void toggleSelection(int position) {
        if (selectedVideos.contains(videos.get(position))) {
            selectedVideos.remove(videos.get(position));
        } else {
            selectedVideos.add(videos.get(position));
        }
        updateAdapter();
    }

    @Override
    public void onBackPressed() {
        // VideoViewActivity.isActive is a static flag; it is cleared here before MainActivity is
        // started.
        if (VideoViewActivity.isActive) {
            VideoViewActivity.isActive = false;
            Intent intent = new Intent(this, MainActivity.class);
            // An existing MainActivity is brought to the front and the screens above it are
            // cleared; CLEAR_TASK has no effect without NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        AdUtils.showFullscreenAd(this);
        recyclerView = (RecyclerView) findViewById(R.id.gridview);
        backButton = (ImageView) findViewById(R.id.btnBack);
        deleteButton = (ImageView) findViewById(R.id.btndelete);
        cancelButton = (ImageView) findViewById(R.id.btncancel);
        noDataLayout = (LinearLayout) findViewById(R.id.tv_no_data);
        // Starts hidden; loadVideos shows it when nothing is found.
        noDataLayout.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        AdUtils.loadBannerAd(this, (LinearLayout) findViewById(R.id.ll_banner));
        backButton.setOnClickListener(new FinishClickListener(this));
        // Runs after every view lookup because it changes noDataLayout and recyclerView.
        loadVideos();
        deleteButton.setOnClickListener(new DeleteSelectedClickListener(this));
        cancelButton.setOnClickListener(new SelectAllClickListener(this));
    }

    public void loadVideos() {
        // The folder is the external storage root, then the app_name1 string, then "/Videos". A
        // null listing means the folder is missing or unreadable, and that case skips to the
        // empty-state view at the end.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name1) + "/Videos");
        if (file.listFiles() != null) {
            noDataLayout.setVisibility(View.GONE);
            File[] list = listVideoFiles(file);
            // A fresh list replaces the old one, so gridAdapter keeps the previous list until
            // updateAdapter runs or a new adapter is set.
            videos = new ArrayList<>();
            try {
                if (list != null) {
                    for (int index = 0; index < list.length; index++) {
                        VideoItem video = new VideoItem();
                        video.fileName = list[index].getName();
                        video.filePath = list[index].getAbsolutePath();
                        video.fileSize = formatFileSize(list[index]);
                        videos.add(video);
                    }
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty folder leaves videos empty and falls through to show noDataLayout.
            // Otherwise a new adapter sharing selectedVideos is built, and the early return keeps
            // the empty view hidden.
            if (videos.size() != 0) {
                noDataLayout.setVisibility(View.GONE);
                gridAdapter = new VideoGridAdapter(this, videos, selectedVideos);
                GridLayoutManager lLayout = new GridLayoutManager(this, 3);
                recyclerView.setLayoutManager(lLayout);
                recyclerView.setAdapter(gridAdapter);
                // Item touches are handled by RecyclerTouchListener with a
                // CreationItemClickListener bound to this activity.
                recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new CreationItemClickListener(this)));
                return;
            }
        }
        noDataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Re-points the adapter at the current lists before notifyDataSetChanged, since loadVideos may
     * have replaced videos with a new object; every bound cell is redrawn.
     */
    public void updateAdapter() {
        gridAdapter.selected = selectedVideos;
        gridAdapter.items = videos;
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * One grid entry: the file name, the absolute path (also the thumbnail source) and the size
     * text from formatFileSize.
     */
    class VideoItem {
        String fileName;
        String filePath;
        String fileSize;
    }

    /**
     * Binds VideoItem entries to cells inflated from adepter_video_creation; items and selected
     * are the activity's own list objects, not copies.
     */
    public class VideoGridAdapter extends RecyclerView.Adapter<VideoGridAdapter.VideoViewHolder> {
        Context context;
        public ArrayList<VideoItem> items = new ArrayList<>();
        public ArrayList<VideoItem> selected = new ArrayList<>();


        public VideoGridAdapter(Context context2, ArrayList<VideoItem> arrayList, ArrayList<VideoItem> arrayList2) {
            this.context = context2;
            this.items = arrayList;
            this.selected = arrayList2;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(VideoViewHolder videoViewHolder, final int i) {
            // Loads the thumbnail from the file path through Glide.
            Glide.with(this.context).load(this.items.get(i).filePath).into(videoViewHolder.thumbnail);
            videoViewHolder.fileNameText.setText(this.items.get(i).fileName);
            videoViewHolder.fileSizeText.setText(this.items.get(i).fileSize);
            // The overlay is set both ways because recycled holders keep the visibility left by
            // their previous item.
            if (this.selected.contains(this.items.get(i))) {
                videoViewHolder.selectLayout.setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.selectLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public VideoViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adepter_video_creation, parent, false));
        }

        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout itemLayout;
            public ImageView thumbnail;
            public RelativeLayout selectLayout;
            TextView fileNameText, fileSizeText;

            public VideoViewHolder(View view) {
                super(view);
                this.itemLayout = (RelativeLayout) view.findViewById(R.id.ll_listitem);
                this.thumbnail = (ImageView) view.findViewById(R.id.squreimageview);
                this.selectLayout = (RelativeLayout) view.findViewById(R.id.ll_select);
                this.fileNameText = (TextView) view.findViewById(R.id.tv_filename);
                this.fileSizeText = (TextView) view.findViewById(R.id.tv_filesize);
            }
        }
    }
}
