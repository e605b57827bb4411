/*
 * Holds the icon and title views of one card and opens the item's URL in another app when the card
 * is tapped. The click looks up the entry at the holder's adapter position in JsonAssets' shared
 * list, not in the adapter's own list, so both lists must be in the same order for the tapped card
 * to open its own URL.
 */
package com.landebex.pro.json;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.landebex.pro.R;
import com.landebex.pro.json.jsonservice.JsonAssets;
import com.landebex.pro.json.jsonservice.model.JsonModel;

class FlowerViewHolder extends RecyclerView.ViewHolder {
    private final Context mcontext;
    private final View itemView1;
    ImageView mImage;
    TextView mTitle;

    FlowerViewHolder(Context context, View itemView1) {
        super(itemView1);
        this.mcontext = context;
        this.itemView1 = itemView1;

        mImage = (ImageView) itemView1.findViewById(R.id.ivImage);
        mTitle = (TextView) itemView1.findViewById(R.id.tvTitle);

        itemView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION is returned while the holder is unbound or its item is being removed.
                int position = getAdapterPosition();
                // The size check stops an empty shared list from throwing on get when a card is
                // tapped.
                if (JsonAssets.getList1().size() != 0 && position != RecyclerView.NO_POSITION) {
                    // A malformed URL or having no app that handles it throws here; the exception
                    // is swallowed, so the tap simply does nothing.
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW); i.setData(Uri.parse(JsonAssets.getList1().get(position).getUrl()));
                        // NEW_TASK lets startActivity work when mcontext is not an Activity, such
                        // as an application context.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mcontext.startActivity(i);
                    } catch (Exception ignored) {
                    }

                }
            }
        });

    }
}
