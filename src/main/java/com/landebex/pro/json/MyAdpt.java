/*
 * Binds a list of JSON models to card views in a RecyclerView. Each card shows the model's icon,
 * loaded by Glide, and its app name as a scrolling title. The adapter keeps the list it receives
 * by reference, so the item count and contents follow that list. Holders get the adapter's
 * context, which they use to launch the tap action.
 */
package com.landebex.pro.json;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.landebex.pro.R;
import com.landebex.pro.json.jsonservice.model.JsonModel;

import java.util.List;

public class MyAdpt extends RecyclerView.Adapter<FlowerViewHolder>  {


    private Context mContext;
    private List<JsonModel> mFlowerList;


    public MyAdpt(Context context, List<JsonModel> flowerList) {
        this.mContext = context;
        this.mFlowerList = flowerList;
    }

    @Override
    public FlowerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card, parent, false);
        // Passes mContext, not the parent's context, so the holder's click starts activities with
        // the context given to the adapter.
        return new FlowerViewHolder(mContext, view);
    }


    @Override
    public void onBindViewHolder(final FlowerViewHolder holder, int position) {


        // Shows the launcher icon as a thumbnail while loading and circle-crops both static images
        // and animated WebP frames. optionalTransform skips types it cannot transform instead of
        // failing. Both source and transformed images are cached on disk.
        Glide.with(mContext)
                .load(mFlowerList.get(position).getIcon())
                .thumbnail(Glide.with(mContext).load(R.mipmap.ic_launcher))
                .optionalTransform( new CircleCrop())
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CircleCrop()))
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
        .fitCenter()).into(holder.mImage);
        holder.mTitle.setText(mFlowerList.get(position).getApp_name());
        // BASE_1_1 is API level 2, so this holds on every device the app can run on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE_1_1) {
            holder.mTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A limit of -1 repeats the marquee forever.
            holder.mTitle.setMarqueeRepeatLimit(-1);
        }
        holder.mTitle.setSingleLine(true);
        // The marquee scrolls only while the view is selected and set to a single line.
        holder.mTitle.setSelected(true);

    }

    @Override
    public int getItemCount() {
        return mFlowerList.size();
    }
}
