/*
 * Fills each row of a bank list from a list of string maps, one map per bank. getView reuses the
 * row view the list hands back when there is one and otherwise inflates the single-item layout. It
 * then looks up the row's views, sets their fonts and copies the cat_ values of the map at that
 * position into the text views. Last, Picasso loads the bank's icon from the uploads folder.
 * Position i indexes data directly, so data must still hold at least getCount items when the list
 * asks for a row.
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
import com.daltalor.findmebaharin.Categories.Bank.Bank_list;
import com.daltalor.findmebaharin.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Bank_list_adapter extends BaseAdapter {
    private static LayoutInflater layoutInflater;
    Context context;
    /**
     * The constructor replaces this with the caller's list object, so changes the caller makes to
     * that list show up the next time rows are drawn.
     */
    ArrayList<HashMap<String, String>> data = new ArrayList<>();
    Button view_more;
    /**
     * These view fields are overwritten on every getView call and only point at the row built most
     * recently.
     */
    TextView bank_name,bank_phonenumber,bank_locadd1,bank_catid;
    ImageView image;
    public Bank_list_adapter(Bank_list context, ArrayList<HashMap<String, String>> data) {
        this.data = data;
        this.context = context;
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
            vi = layoutInflater.inflate(R.layout.bank_list_single_item, null);
        }

        image = vi.findViewById(R.id.image_bank);
        bank_name = vi.findViewById(R.id.bank_name);
        bank_phonenumber = vi.findViewById(R.id.bank_phonenumber);
        bank_locadd1 = vi.findViewById(R.id.bank_location_add1);
        bank_catid = vi.findViewById(R.id.bank_id);

        Typeface montserratalternatesregular = Typeface.createFromAsset(context.getAssets(), "fonts/MontserratAlternates-Regular.otf");
        Typeface poppins_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Bold.ttf");

        bank_name.setTypeface(poppins_bold);
        bank_phonenumber.setTypeface(montserratalternatesregular);
        bank_locadd1.setTypeface(montserratalternatesregular);
        HashMap<String,String> row = data.get(i);

        // A key missing from the map gives null, which TextView shows as empty text.
        bank_name.setText(row.get("cat_name"));
        bank_catid.setText(row.get("cat_id"));
        bank_locadd1.setText(row.get("cat_address"));
        bank_phonenumber.setText(row.get("cat_phone"));

        // The URL is the fixed uploads path with cat_icon appended, so an icon named logo.png
        // loads as that folder's logo.png. The loading drawable shows until it arrives.
        String cat_icon = row.get("cat_icon");
        Picasso.with(context)
                .load("http://203.0.113.10/findme/uploads/"+cat_icon)
                .placeholder(R.drawable.image_loading)
                .into(image);
        return vi;
    }
}
