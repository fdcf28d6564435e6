/*
 * Plays one video URL through a local caching proxy and shows how much of it is cached. onCreate
 * reads the URL from the intent, attaches a MediaController, checks whether the URL is already
 * fully cached, then points the VideoView at the proxy URL and starts playback once it is
 * prepared. onCacheAvailable moves the controller's secondary progress and swaps the cloud icon as
 * the download advances. A Handler loop that runs between onResume and onPause repaints the
 * primary progress every 500 ms, and onDestroy stops playback and unregisters the listener.
 */
package com.brateren.atlantis.UI.Activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.R;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.ProxyCacheException;

import java.io.File;

public class ViewVideoActivity extends BaseActivity implements CacheListener, MediaPlayer.OnPreparedListener {
    @BindView(R.id.video_view)                          public VideoView videoView;
    @BindView(R.id.btnClose)                            public Button btnClose;
    @BindView(R.id.cacheStatusImageView)                public ImageView cacheStatusImageView;
    /**
     * Created during field initialisation on the main thread, so the Handler posts to the main
     * Looper and may touch views.
     */
    public final VideoProgressUpdater                   updater = new VideoProgressUpdater();
    public String                                       VIDEO_URL;
    public MediaController                              mediacontroller;
    public SeekBar                                      progressBar;

    @Override
    public int getLayout() {
        return R.layout.activity_videoview;
    }

    @Override
    public boolean hasCustomToolbar() {
        return false;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try{
            VIDEO_URL= getIntent().getExtras().getString("video_url");
            String VIDEO_TITLE= getIntent().getExtras().getString("video_title");
            mediacontroller = new MediaController(this);
            mediacontroller.setAnchorView(videoView);

            videoView.setMediaController(mediacontroller);

            // Seek bar inside the platform MediaController layout, used to show cache progress
            int progressBarId = getResources().getIdentifier("mediacontroller_progress", "id", "android");
            // getIdentifier returns 0 when the platform has no such id, and progressBar is then
            // null; checkCachedState and updateVideoProgress test for that.
            progressBar = (SeekBar) mediacontroller.findViewById(progressBarId);

            // Runs before startVideo so the icon is right for an already complete cache before any
            // cache callback arrives.
            checkCachedState();
            startVideo();
        }catch(ProxyCacheException ex){
            ex.printStackTrace();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @OnClick(R.id.btnClose)
    public void onClickClose() {
        onBackPressed();
    }

    /**
     * Does the same proxy setup as startVideo, and also replaces the MediaController with a new
     * one.
     */
    public void playVideo() throws ProxyCacheException {
        mediacontroller = new MediaController(this);
        mediacontroller.setAnchorView(videoView);

        videoView.setMediaController(mediacontroller);

        HttpProxyCacheServer proxy = AtlantisApp.getProxy(ViewVideoActivity.this);
        proxy.registerCacheListener(this, VIDEO_URL);

        // The VideoView reads from the proxy's local URL, and the proxy fetches and caches the
        // remote URL behind it.
        videoView.setVideoPath(proxy.getProxyUrl(VIDEO_URL));
        videoView.setOnPreparedListener(this);
    }

    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
        // percentsAvailable is 0 to 100, so it is scaled to the seek bar's max.
        progressBar.setSecondaryProgress(percentsAvailable * progressBar.getMax() / 100);
        setCachedState(percentsAvailable == 100);
    }

    @Override
    public void onDestroy() {
        // stopPlayback releases the player; unregisterCacheListener(this) drops this listener for
        // every URL it was registered on.
        super.onDestroy();
        videoView.stopPlayback();
        HttpProxyCacheServer proxy = AtlantisApp.getProxy(this);
        proxy.unregisterCacheListener(this);
    }

    public final void checkCachedState() {
        HttpProxyCacheServer proxy = AtlantisApp.getProxy(ViewVideoActivity.this);
        // True only when the whole file is already stored, so the seek bar's secondary progress is
        // filled to max.
        boolean fullyCached = proxy.isCached(VIDEO_URL);
        setCachedState(fullyCached);
        if (fullyCached) {
            if (progressBar != null) {
                progressBar.setSecondaryProgress(progressBar.getMax());
            }
        }
    }

    public final void startVideo() throws ProxyCacheException {
        HttpProxyCacheServer proxy = AtlantisApp.getProxy(this);
        proxy.registerCacheListener(this, VIDEO_URL);
        String proxyUrl = proxy.getProxyUrl(VIDEO_URL);
        videoView.setVideoPath(proxyUrl);
        videoView.setOnPreparedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Progress repaints run only while the activity is in the foreground.
        updater.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing what=0 ends the loop because handleMessage is the only thing that re-posts it.
        updater.stop();
    }

    public final void updateVideoProgress() {
        // Scaled to the seek bar's max; multiplying first keeps integer precision, e.g. 30000 ms of
        // 120000 ms with a max of 1000 gives 250. A duration of 0 before the video is prepared
        // throws ArithmeticException.
        if (progressBar != null) {
            int videoProgress = (int) ((long) videoView.getCurrentPosition() * progressBar.getMax() / videoView.getDuration());
            progressBar.setProgress(videoProgress);
        }
    }

    public final void setCachedState(boolean cached) {
        int statusIconId = cached ? R.drawable.ic_cloud_done_white_24dp : R.drawable.ic_cloud_download_white_24dp;
        cacheStatusImageView.setImageResource(statusIconId);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts only after preparation, since the source is streamed through the proxy.
        videoView.start();
    }

    /**
     * Each message repaints the progress and then posts another what=0 message 500 ms later, so
     * the loop keeps going until stop removes the pending one.
     */
    public final class VideoProgressUpdater extends Handler {

        private VideoProgressUpdater() {}

        public void start() {
            // A second start without stop queues a second chain; removeMessages(0) clears both.
            sendEmptyMessage(0);
        }

        public void stop() {
            removeMessages(0);
        }

        @Override
        public void handleMessage(Message msg) {
            updateVideoProgress();
            sendEmptyMessageDelayed(0, 500);
        }
    }

}
