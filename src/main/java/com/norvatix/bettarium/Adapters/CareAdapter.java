/*
 * Shows a swipeable set of care cards, one page per item in the supplied list. The pager calls
 * instantiateItem to inflate a card, fill its title and image, attach it to the container and hand
 * the view back as the page key. destroyItem detaches that same view, and isViewFromObject matches
 * pages by identity. Each card's button opens a detail screen carrying the item's picture,
 * description and title as extras.
 */
package com.norvatix.bettarium.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.norvatix.bettarium.Activities.CareDetailsActivity;
import com.norvatix.bettarium.Items.CareItem;
import com.norvatix.bettarium.R;

import java.util.List;

public class CareAdapter extends PagerAdapter {

    Context mContext;
    List<CareItem> CareList;
    /**
     * Reassigned to the newest card's button on every instantiateItem; each listener is attached
     * right after the lookup, so earlier cards keep their own handlers.
     */
    Button LearnMore;

    public CareAdapter(Context mContext, List<CareItem> careList) {
        this.mContext = mContext;
        CareList = careList;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the card is added to the container explicitly below.
        View careCard = inflater.inflate(R.layout.care_screen, null);
        LearnMore = careCard.findViewById(R.id.goToCare);
        final TextView caretitle = careCard.findViewById(R.id.care_title);
        final ImageView carepic = careCard.findViewById(R.id.care_img);

        caretitle.setText(CareList.get(position).getTitle());
        Glide.with(carepic.getContext()).load(CareList.get(position).getPicture()).into(carepic);
        container.addView(careCard);

        LearnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detail = new Intent(mContext, CareDetailsActivity.class);
                detail.putExtra("imagecare", CareList.get(position).getPicture());
                detail.putExtra("descare", CareList.get(position).getDescription());
                detail.putExtra("titlecare", CareList.get(position).getTitle());
                mContext.startActivity(detail);
            }
        });
        // The view itself serves as the page key, which is why isViewFromObject can compare with
        // ==.
        return careCard;
    }

    @Override
    public int getCount() {
        return CareList.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
