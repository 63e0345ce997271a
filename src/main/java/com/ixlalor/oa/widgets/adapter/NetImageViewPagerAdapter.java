/*
 * Shows a list of remote image URLs as swipeable, zoomable pages in a ViewPager. Each page is a
 * PhotoView created in instantiateItem. Glide loads the page's URL with the session Cookie header.
 * destroyItem removes the page again. An optional LoadingListener is told to show loading when a
 * page starts and to hide it when Glide reports success or failure.
 */
package com.ixlalor.oa.widgets.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.ixlalor.oa.manager.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager适配器，展示网络图片
 */
public class NetImageViewPagerAdapter extends PagerAdapter {

    // 图片加载过程中，通过接口回调，来展示loading状态，增加友好性
    private LoadingListener mCallback;

    private List<String> urls = new ArrayList<>();

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the PhotoView itself as the page key, so identity comparison
        // matches a page to its view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        final PhotoView photoView = new PhotoView(context);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (mCallback != null) {
            mCallback.showLoading();
        }


        // The cookie value is read when the page is built, so a page created before the cookie
        // changes keeps the old value.
        GlideUrl glideUrl = new GlideUrl(urls.get(position), new LazyHeaders.Builder()
                .addHeader("Cookie", LoginManager.Companion.getMCookieValue())
                .build());

        Glide.with(context)
                .load(glideUrl)
                .dontAnimate()
                .listener(new RequestListener<GlideUrl, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, GlideUrl model, Target<GlideDrawable> target, boolean isFirstResource) {
                        if (mCallback != null) {
                            mCallback.disLoading();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, GlideUrl model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (mCallback != null) {
                            mCallback.disLoading();
                        }
                        return false;
                    }
                })
                .crossFade()
                .into(photoView);

        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);

    }

    public void setUrlDatas(List<String> urls) {
        // Appends rather than replaces, so two calls keep both lists in order.
        this.urls.addAll(urls);
    }

    public void setUrl(String url) {

        // Null, empty and one-character strings are dropped without notice.
        if (url != null && url.length() > 1) {
            this.urls.add(url);
        }
    }

    public void setLoadingCallback(LoadingListener callback) {
        // A null argument is ignored, so an existing listener cannot be cleared here.
        if (callback != null) {
            this.mCallback = callback;
        }
    }

    public interface LoadingListener {
        void showLoading();

        void disLoading();
    }
}
