/*
 * Binds each mine list adapter to a RecyclerView in a fresh activity and checks the rows' texts,
 * images, visibility and clicks. Before each test a local HttpServer answers every path with the
 * same PNG and records the path. Its address is stored as "domain" in the sp_utils preferences, so
 * the adapters' image URLs reach it. After each test Glide is torn down and the server stopped.
 * awaitImages polls until Glide finishes each row's request, since images load off the main
 * thread.
 */
package com.miveza.mh.ui.mine.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidjks.jsj.app.R;
import com.androidx.lv.base.bean.VideoBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.lv.downloadvideo.bean.M3U8Task;
import com.miveza.mh.bean.ChatListData;
import com.miveza.mh.bean.DownloadVideoBean;
import com.miveza.mh.bean.ExchangeListBean;
import com.miveza.mh.bean.LikeComicsBean;
import com.miveza.mh.bean.TopicListBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Each adapter in a RecyclerView of an activity, with "domain" at an image server on this machine. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MineAdaptersTest {

    private HttpServer server;
    private String domain;
    /**
     * Synchronized because the server's handler threads add to it while the test thread reads it.
     */
    private final List<String> requested = Collections.synchronizedList(new ArrayList<>());
    /**
     * Positions reported to the adapters' itemClickListener.
     */
    private final List<Integer> clicks = new ArrayList<>();
    private RecyclerView list;

    @Before
    public void startImageServer() throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_download_success.png"));
        // Port 0 lets the system pick a free port, which is read back below to build domain.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requested.add(exchange.getRequestURI().getPath());
            // Every path gets the same image with status 200, so any requested cover, logo or
            // avatar loads.
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        domain = "http://127.0.0.1:" + server.getAddress().getPort();
        // Same file and key that SpUtils reads; commit writes synchronously, so the value is in
        // place before any adapter binds.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_utils", 0).edit().putString("domain", domain).commit();
    }

    @After
    public void stopImageServer() {
        // Resets Glide's singleton so no request, cache entry or thread carries over to the next
        // test and its new port.
        Glide.tearDown();
        server.stop(0);
    }

    private void show(RecyclerView.Adapter<?> adapter) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // With no item animator, notifyItemChanged rebinds the same holder rather than a second
        // one made for a change animation, so the holders found below are the ones on screen.
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Runs the pending layout so the rows are bound before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <V extends View> V view(int row, int id) {
        // Only laid-out rows have a holder; for any other row this throws NullPointerException.
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    private String text(int row, int id) {
        return ((TextView) view(row, id)).getText().toString();
    }

    private int resource(int row, int id) {
        // The drawable resource id that Robolectric records for the image's current drawable,
        // which tells a placeholder or icon apart from a loaded image.
        return shadowOf(((ImageView) view(row, id)).getDrawable()).getCreatedFromResId();
    }

    /** Waits until Glide has finished the image request of view id in each of the rows. */
    private void awaitImages(int id, int rows) throws InterruptedException {
        // Moves to the next row only once that row's request is complete, allowing up to 250 tries
        // of about 20 ms each, about 5 s, before the assertion fails.
        for (int row = 0, tries = 0; row < rows; tries++) {
            assertTrue(tries < 250);
            Thread.sleep(20);
            // Glide posts its results to the main looper, which Robolectric runs only when idled.
            shadowOf(Looper.getMainLooper()).idle();
            // Glide keeps the view's current request in this tag.
            Request request = (Request) view(row, id).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            row += request != null && request.isComplete() ? 1 : 0;
        }
    }

    @Test
    public void collectComicsShowCoverViewsTitleAndClass() throws Exception {
        AdapterCollectComics adapter = new AdapterCollectComics();
        LikeComicsBean.ClassBean classBean = new LikeComicsBean.ClassBean();
        classBean.title = "热血";
        // Row 0 has a cover path and row 1 an empty one; only row 0's path may reach the server.
        for (String cover : new String[]{"/comic.png", ""}) {
            LikeComicsBean.LikeComicsBeanData data = new LikeComicsBean.LikeComicsBeanData();
            data.coverImg = cover;
            data.fakeWatchTimes = 12345;
            data.comicsTitle = "漫画" + cover;
            adapter.dataList.add(data);
        }
        adapter.dataList.get(0).classList = List.of(classBean);
        show(adapter);

        awaitImages(R.id.iv_cover, 2);
        assertEquals(List.of("/comic.png"), requested);
        assertNotEquals(R.drawable.image_placeholder, resource(0, R.id.iv_cover));
        // 12345 is 1.2345 万, rounded to "1.2万", followed by the "观看" suffix.
        assertEquals("1.2万观看", text(0, R.id.tv_watch_num));
        assertEquals("漫画/comic.png", text(0, R.id.tv_title));
        assertEquals("热血", text(0, R.id.tv_status));
        // Row 1 has no class list, so its class label is gone.
        assertEquals(View.GONE, view(1, R.id.tv_status).getVisibility());
        Resources system = Resources.getSystem();
        // 24 dp is rounded to pixels the way dp2px rounds it. The expected height is a truncated
        // third of the rest, times 1.4: at 360 px and density 1, 336 / 3 = 112 and 112 * 1.4 gives
        // 156.
        int width = system.getDisplayMetrics().widthPixels - Math.round(24 * system.getDisplayMetrics().density);
        assertEquals((int) (width / 3 * 1.4), view(0, R.id.rl_content).getHeight());

        // A row rebound with a class title shows it again; a recycled row drops its cover request.
        adapter.dataList.get(1).classList = List.of(classBean);
        adapter.notifyItemChanged(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, view(1, R.id.tv_status).getVisibility());
        adapter.onViewRecycled((AdapterCollectComics.CollectComicsHolder) list.findViewHolderForAdapterPosition(0));
        assertNull(view(0, R.id.iv_cover).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void attentionTopicsShowLogoNameAndPostsAndReportFollowTaps() throws Exception {
        AttentionTopicAdapter adapter = new AttentionTopicAdapter();
        for (int i = 0; i < 2; i++) {
            TopicListBean bean = new TopicListBean();
            // Paths only; the server can see /topic1.png only if the adapter puts domain in front
            // of them.
            bean.logo = "/topic" + i + ".png";
            bean.name = "话题" + i;
            bean.postNum = 12;
            adapter.dataList.add(bean);
        }
        adapter.itemClickListener = (view, position) -> clicks.add(position);
        show(adapter);

        awaitImages(R.id.img_user_head, 2);
        assertTrue(requested.contains("/topic1.png"));
        assertEquals("#话题1", text(1, R.id.tv_nick_name));
        assertEquals("12个帖子", text(1, R.id.tv_work_num));
        // The follow button's tap must reach itemClickListener with the row's position, 1.
        view(1, R.id.btn_follow).performClick();
        assertEquals(List.of(1), clicks);
    }

    @Test
    public void chatListShowsLatestMessageAndAvatar() throws Exception {
        ChatListAdapter adapter = new ChatListAdapter();
        for (int i = 0; i < 2; i++) {
            ChatListData data = new ChatListData();
            data.newMessage = "你好" + i;
            // Unlike the topic and comic tests, the logo here is already a full URL that includes
            // domain.
            data.logo = domain + "/avatar" + i + ".png";
            adapter.dataList.add(data);
        }
        show(adapter);

        awaitImages(R.id.img_user_head, 2);
        assertTrue(requested.contains("/avatar1.png"));
        assertEquals("你好1", text(1, R.id.text_message));
    }

    @Test
    public void downloadsShowEditMarkCoverLengthAndEachState() throws Exception {
        MineDownLoadVideoAdapter adapter = new MineDownLoadVideoAdapter();
        // One row per state; each row's editState is its index, so rows 0, 1 and 2 cover not
        // editable, unselected and selected.
        int[] states = {2, -1, 1, 3, 5, 6};
        for (int state : states) {
            DownloadVideoBean bean = new DownloadVideoBean();
            bean.editState = adapter.dataList.size();
            bean.videoBean = new VideoBean();
            bean.videoBean.playTime = 65;
            bean.m3U8Task = new M3U8Task();
            bean.m3U8Task.state = state;
            bean.m3U8Task.progress = 0.4567f;
            adapter.dataList.add(bean);
        }
        adapter.dataList.get(0).videoBean.coverImg = "/cover.png";
        // Row 0 has a cover and row 1 only a vertical image; the expected requests carry the
        // "_480" suffix.
        adapter.dataList.get(1).videoBean.verticalImg = "/vertical.png";
        show(adapter);

        awaitImages(R.id.iv_cover, 3);
        // Sorted and free of repeats through a TreeSet, so the check depends neither on request
        // order nor on a row loading twice.
        assertEquals(List.of("/cover.png_480", "/vertical.png_480"), List.copyOf(new java.util.TreeSet<>(requested)));
        assertEquals(View.GONE, view(0, R.id.img_select).getVisibility());
        assertEquals(R.drawable.mine_btn_edit_un_select, resource(1, R.id.img_select));
        assertEquals(R.drawable.mine_btn_edit_select, resource(2, R.id.img_select));
        assertEquals("01:05", text(0, R.id.tv_times));
        // State 2 adds the progress as a percentage with two decimals, 0.4567 giving 45.67%; state
        // 6 keeps the downloading icon.
        String[] texts = {"下载中(45.67%)", "等待中", "下载中", "下载完成", "暂停中", "存储空间不足"};
        int downloading = R.drawable.ic_download_downloading;
        int[] icons = {downloading, downloading, downloading, R.drawable.ic_download_success, R.drawable.ic_download_pause, downloading};
        for (int row = 0; row < states.length; row++) {
            assertEquals(texts[row], text(row, R.id.tv_download_status));
            assertEquals(icons[row], resource(row, R.id.iv_download_status));
            // The status block is hidden only for the finished state 3.
            assertEquals(states[row] == 3 ? View.GONE : View.VISIBLE, view(row, R.id.ll_download_status).getVisibility());
        }
        MineDownLoadVideoAdapter.DownloadVideoHolder holder = (MineDownLoadVideoAdapter.DownloadVideoHolder) list.findViewHolderForAdapterPosition(0);
        // The progress bar shows the fraction as a whole percent, 0.4567 giving 45.
        assertEquals(45, holder.progressBar.getProgress());

        // A payload bind redraws the status but doesn't wire the click listener.
        adapter.itemClickListener = (view, position) -> clicks.add(position);
        adapter.dataList.get(0).m3U8Task.state = 3;
        // The "progress" payload reaches the payload bind of this same holder.
        adapter.notifyItemChanged(0, "progress");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("下载完成", holder.statusText.getText().toString());
        holder.itemView.performClick();
        // The listener was set after the first bind, so this holder still has none.
        assertEquals(List.of(), clicks);
    }

    @Test
    public void pointExchangeShowsDescriptionInSpecialFontAndReportsExchangeTaps() {
        PointExchangeAdapter adapter = new PointExchangeAdapter();
        for (int i = 0; i < 2; i++) {
            ExchangeListBean.ExchangeListData data = new ExchangeListBean.ExchangeListData();
            data.desc = "会员" + i + "天";
            data.integral = 30;
            adapter.dataList.add(data);
        }
        adapter.itemClickListener = (view, position) -> clicks.add(position);
        show(adapter);

        TextView name = view(1, R.id.tv_name);
        assertEquals("会员1天", text(1, R.id.tv_name));
        // Robolectric's font description tells which font file the typeface came from; it must end
        // in special.ttf.
        assertTrue(shadowOf(name.getTypeface()).getFontDescription().getFamilyName().endsWith("special.ttf"));
        assertEquals("30积分", text(1, R.id.tv_desc));
        // The exchange button's tap must report position 1.
        view(1, R.id.tv_exchange).performClick();
        assertEquals(List.of(1), clicks);
    }
}
