/*
 * Shows device names as single-choice rows in a RecyclerView. A row is checked when its name
 * equals the device name MyApp reads from preferences. A tap saves that name under
 * MyApp.DEVICE_NAME and redraws every row, so the check moves to it. The caller sets items before
 * the list is shown, since getItemCount and binding read it.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.MyApp;

import java.util.List;

/**
 * One row per device name; the chosen device is checked, and a tap keeps that device as the
 * chosen one in the app's preferences.
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceHolder> {
   public List<String> items;
   public Context context;
   public SharedPreferences appData;
   public Activity activity;
   public String deviceName;

   @Override
   public DeviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new DeviceHolder(LayoutInflater.from(parent.getContext())
              .inflate(android.R.layout.simple_list_item_single_choice, parent, false));
   }

   @Override
   public void onBindViewHolder(DeviceHolder holder, int position) {
      String device = items.get(position);
      CheckedTextView row = (CheckedTextView) holder.itemView;
      row.setText(device);
      // The checked state is worked out again on each bind, so a recycled row never keeps a stale
      // check.
      row.setChecked(device.equals(MyApp.getDeviceName(row.getContext())));
      row.setOnClickListener(v -> {
         MyApp.getAppData(v.getContext()).edit().putString(MyApp.DEVICE_NAME, device).apply();
         // Rebinding all rows is what unchecks the row chosen before.
         notifyDataSetChanged();
      });
   }

   @Override
   public int getItemCount() {
      return items.size();
   }

   public static final class DeviceHolder extends RecyclerView.ViewHolder {
      public DeviceHolder(View row) {
         super(row);
      }
   }
}
