/*
 * Supplies one ImageView per symbol image for the slot machine reels. Each bitmap is decoded up
 * front and kept behind a SoftReference, so the system may reclaim it under memory pressure.
 * getView then decodes it again when needed and stores the new reference in place.
 */
package com.cydarex.gamespirit.module.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydarex.gamespirit.common.util.ScreenUtils;
import com.cydarex.gamespirit.common.view.adapter.BaseObserverAdapter;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

final class SlotImageAdapter extends BaseObserverAdapter {
    final SlotMachineActivity activity;
    /**
     * Field initializers run before the constructor body, so this value is ready for layoutParams.
     * A 1080-pixel-wide screen gives 1080 × 0.66 / 3 = 237.6, truncated to 237.
     */
    final int itemWidth = (int) (ScreenUtils.getScreenWidth() * 0.66 / 3);
    final LinearLayout.LayoutParams layoutParams;
    private Context context;
    private int[] resIds;
    private List bitmaps;

    public SlotImageAdapter(SlotMachineActivity activity, Context context, int pictureIdList[]) {
        this.activity = activity;
        // Every item shares this one LayoutParams, sized itemWidth by the activity's symbolHeight.
        this.layoutParams = new LinearLayout.LayoutParams(itemWidth, activity.symbolHeight);
        this.context = context;
        this.resIds = pictureIdList;
        this.bitmaps = new ArrayList<SoftReference>(pictureIdList.length);

        // 把软引用放到列表中，使用时从软引用中取出
        for(int resId : pictureIdList) {
            bitmaps.add(new SoftReference(decodeBitmap(resId)));
        }
    }

    private Bitmap decodeBitmap(int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    @Override
    public final int getCount() {
        return resIds.length;
    }

    @Override
    public final View getView(int position, View convertView) {
        ImageView imageView = null;

        // A recycled view is reused when given and is cast to ImageView, as this method only ever
        // returns ImageViews.
        if (convertView != null) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(context);
        }

        imageView.setLayoutParams(layoutParams);
        SoftReference<Bitmap> bitmapRef = (SoftReference<Bitmap>) bitmaps.get(position);
        Bitmap bitmap = bitmapRef.get();
        // A cleared reference yields null, so the image is decoded again from resIds at the same
        // position.
        if(bitmap == null) {
            bitmap = decodeBitmap(resIds[position]);
            bitmapRef = new SoftReference<Bitmap>(bitmap);

            // 更新集合中保存的数据，为下次获取做准备
            bitmaps.set(position, bitmapRef);
        }
        imageView.setImageBitmap(bitmap);
        return imageView;
    }
}
