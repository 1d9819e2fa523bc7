/*
 * Fills each row of a business list from a list of string maps, one per business. getView reuses
 * or inflates the single-item layout and looks up twenty text views plus an icon. It copies one
 * map value into each text view, styles the name and address, and has Picasso load cat_icon from
 * the uploads folder. Position i indexes data directly, so data must still hold at least getCount
 * items when the list asks for a row.
 */
package com.daltalor.findmebaharin.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.daltalor.findmebaharin.Categories.Bussiness.Business_list;
import com.daltalor.findmebaharin.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Business_List_Adapter extends BaseAdapter {
    private static LayoutInflater layoutInflater;
    Context context;
    ArrayList<HashMap<String, String>> data = new ArrayList<>();
    Button view_more;
    /**
     * The four cat_ views come from the b_ ids of the row layout and hold the cat_ keys of the
     * map.
     */
    TextView catname,catid,cataddress,catplace;
    /**
     * Sixteen views, each filled from the map key spelled the same as the view's name.
     */
    TextView business_name,business_date,business_image,business_place,business_landline,business_address,
            business_mobile,business_whatsapp,business_web,business_email,business_facebook,business_instagram,
            business_routemap,business_status,place_id,place_name;
    ImageView image;
    public Business_List_Adapter(Business_list context, ArrayList<HashMap<String, String>> data) {
        this.context = context;
        this.data = data;
    }
    public int getCount() {
        return data.size();
    }
    public Object getItem(int i) {
        return null;
    }
    public long getItemId(int i) {
        return 0;
    }
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View vi = convertView;
        if (convertView == null) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = layoutInflater.inflate(R.layout.bussiness_list_single_item, null);
        }
        // All view fields are reassigned on every call and only point at the row built most
        // recently.
        image = vi.findViewById(R.id.image_business);
        catname = vi.findViewById(R.id.b_name);
        catid = vi.findViewById(R.id.b_catid);
        cataddress = vi.findViewById(R.id.b_location_add1);
        catplace = vi.findViewById(R.id.b_place);
        business_name = vi.findViewById(R.id.business_name);
        business_date = vi.findViewById(R.id.business_date);
        business_image = vi.findViewById(R.id.business_image);
        business_place = vi.findViewById(R.id.business_place);
        business_landline = vi.findViewById(R.id.business_landline);
        business_address = vi.findViewById(R.id.business_address);
        business_mobile = vi.findViewById(R.id.business_mobile);
        business_whatsapp = vi.findViewById(R.id.business_whatsapp);
        business_web = vi.findViewById(R.id.business_web);
        business_email = vi.findViewById(R.id.business_email);
        business_facebook = vi.findViewById(R.id.business_facebook);
        business_instagram = vi.findViewById(R.id.business_instagram);
        business_routemap = vi.findViewById(R.id.business_routemap);
        business_status = vi.findViewById(R.id.business_status);
        place_id = vi.findViewById(R.id.place_id);
        place_name = vi.findViewById(R.id.place_name);

        // Only the name gets bold and the address light; the other eighteen text views keep
        // whatever font the layout gives them.
        Typeface poppins_light = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Light.ttf");
        Typeface poppins_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Bold.ttf");

        catname.setTypeface(poppins_bold);
        cataddress.setTypeface(poppins_light);

        HashMap<String,String> row = data.get(i);

        // A key missing from the map gives null, which TextView shows as empty text, so rows with
        // fewer keys still bind.
        catname.setText(row.get("cat_name"));
        catid.setText(row.get("cat_id"));
        cataddress.setText(row.get("cat_address"));
        catplace.setText(row.get("cat_place"));
        business_name.setText(row.get("business_name"));
        business_date.setText(row.get("business_date"));
        business_image.setText(row.get("business_image"));
        business_place.setText(row.get("business_place"));
        business_landline.setText(row.get("business_landline"));
        business_address.setText(row.get("business_address"));

        business_mobile.setText(row.get("business_mobile"));
        business_whatsapp.setText(row.get("business_whatsapp"));
        business_web.setText(row.get("business_web"));
        business_email.setText(row.get("business_email"));
        business_facebook.setText(row.get("business_facebook"));

        business_instagram.setText(row.get("business_instagram"));
        business_routemap.setText(row.get("business_routemap"));
        business_status.setText(row.get("business_status"));
        place_id.setText(row.get("place_id"));
        place_name.setText(row.get("place_name"));

        // Picasso cancels any earlier request into the same image view, so a recycled row does not
        // end up showing the icon of the row it held before.
        String cat_icon = row.get("cat_icon");
        Picasso.with(context)
                .load("http://203.0.113.10/findme/uploads/"+cat_icon)
                .into(image);
        return vi;
    }
}
