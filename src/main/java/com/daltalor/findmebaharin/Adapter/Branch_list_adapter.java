/*
 * Lists the branches of one bank or business and wires three tap actions onto each row; each map
 * in data gives one branch's bran_location, bran_phone and bran_routemap. Tapping the phone area
 * places a call to bran_phone. The share area sends a plain-text message headed by the owner's
 * name. The map area opens bran_routemap in the maps app or in any app that views the link. Each
 * click handler captures its row position and re-reads data when tapped, because the shared map
 * field is overwritten by every later getView call.
 */
package com.daltalor.findmebaharin.Adapter;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.daltalor.findmebaharin.Categories.Bank.Bank_Details;
import com.daltalor.findmebaharin.Categories.Bussiness.Business_Details;
import com.daltalor.findmebaharin.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Branch_list_adapter extends BaseAdapter {
    private static LayoutInflater layoutInflater;
    Context context;
    ArrayList<HashMap<String, String>> data = new ArrayList<>();
    TextView branch,branch_name,branch_map,branch_phone,branch_share;
    String branch_phne,branch_route;
    LinearLayout ll_map,ll_phone,ll_share;
    /**
     * Name of the bank or business that owns these branches; it heads the shared text.
     */
    String name;

    /**
     * Shared scratch map. Each getView and phone or map handler reassigns it to the row it is
     * working on, so it only reflects the most recent call.
     */
    HashMap<String,String> map = new HashMap<>();
    /**
     * One constructor for each of the two detail screens that show branches; both store the same
     * three values.
     */
    public Branch_list_adapter(Bank_Details context, ArrayList<HashMap<String, String>> data,String name) {
        this.data = data;
        this.context = context;
        this.name = name;
    }
    public Branch_list_adapter(Business_Details context, ArrayList<HashMap<String, String>> data,String name) {
        this.data = data;
        this.context = context;
        this.name = name;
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
    /**
     * i is final so the anonymous listeners can capture it. A recycled row view gets fresh
     * listeners on the next call, so a tap always acts on the position the row now shows.
     */
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        View vi = convertView;
        if (convertView == null) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = layoutInflater.inflate(R.layout.branches_list_item, null);
        }

        branch_name = vi.findViewById(R.id.tv_branchname);
        branch = vi.findViewById(R.id.tv_branch);
        branch_map = vi.findViewById(R.id.tv_branch_route);
        branch_phone = vi.findViewById(R.id.tv_branch_offer);
        branch_share = vi.findViewById(R.id.tv_branch_share);
        ll_map = vi.findViewById(R.id.branch_loc);
        ll_phone = vi.findViewById(R.id.branch_offer);
        ll_share = vi.findViewById(R.id.branch_share);

        Typeface montserratalternatesregular = Typeface.createFromAsset(context.getAssets(), "fonts/MontserratAlternates-Regular.otf");
        Typeface montserratalternatesmedium = Typeface.createFromAsset(context.getAssets(), "fonts/MontserratAlternates-Medium.otf");
        Typeface poppins_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Regular.ttf");
        branch.setTypeface(montserratalternatesmedium);
        branch_name.setTypeface(poppins_regular);
        branch_map.setTypeface(montserratalternatesregular);
        branch_phone.setTypeface(montserratalternatesregular);
        branch_share.setTypeface(montserratalternatesregular);

        map = data.get(i);
        // Only the location is shown; phone and route are read from the row at tap time.
        branch_name.setText(map.get("bran_location"));
        ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map = data.get(i);
                branch_phne = map.get("bran_phone");

                // ACTION_CALL dials at once without a confirming dialer and needs the CALL_PHONE
                // permission. Without that permission the handler returns before startActivity, so
                // the tap does nothing.
                Intent intent = new Intent(Intent.ACTION_CALL);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a Context that is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A phone value of 17123456 becomes tel:17123456; a missing bran_phone becomes
                // tel:null through string concatenation.
                intent.setData(Uri.parse("tel:"+branch_phne));
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                context.startActivity(intent);
            }
        });

        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With name "Main" and location "Seef", the text begins "Main\nSeef\n", followed
                // by the download line.
                String share = name+"\n"+data.get(i).get("bran_location")+"\n"+"Download our app Find Me Bahrain from playstore!\nhttps://play.google.com/store/apps/details?id=com.daltalor.findmebaharin";
                Intent intent = new Intent();
                // ACTION_SEND with a text/plain type lets the user pick any app that accepts
                // shared text; only EXTRA_TEXT is filled, with no subject.
                intent.setAction(Intent.ACTION_SEND);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Intent.EXTRA_TEXT, share);
                intent.setType("text/plain");
                context.startActivity(intent);
            }
        });

        ll_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map = data.get(i);
                branch_route = map.get("bran_routemap");
                // TextUtils.isEmpty treats both a missing key, which gives null, and an empty
                // string as no link.
                if (TextUtils.isEmpty(branch_route)) {
                    Toast.makeText(context, "No link found", Toast.LENGTH_SHORT).show();
                    return;
                }
                // bran_routemap must parse as a URI the maps app accepts. Naming its activity
                // skips the system chooser, and if that app is not installed, any app that views
                // the link opens it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        branch_route));
                intent.setClassName(
                        "com.google.android.apps.maps",
                        "com.google.android.maps.MapsActivity");
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(branch_route)));
                }
            }
        });
        return vi;
    }
}
