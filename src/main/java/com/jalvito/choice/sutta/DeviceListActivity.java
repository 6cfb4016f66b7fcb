/*
 * A device picker for joining a room. It shows bonded devices at once and adds unbonded ones as a
 * Bluetooth scan reports them. Each row holds a name and an address joined by a newline, and a tap
 * returns the text after the last newline as EXTRA_DEVICE_ADDRESS. The broadcast receiver is
 * registered in onCreate and unregistered in onDestroy, which also stops any scan.
 */
package com.jalvito.choice.sutta;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Lists the bonded devices, and those a scan finds; a tap returns the device's address
 * (EXTRA_DEVICE_ADDRESS) with RESULT_OK. Back returns RESULT_CANCELED.
 */
public class DeviceListActivity extends Activity {
	static final String EXTRA_DEVICE_ADDRESS = "device_address";

	private BluetoothAdapter mBtAdapter;
	private ArrayAdapter<String> mNewDevices;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_list);
		setTitle(R.string.select_device);
		// Set first, so leaving without a tap still returns RESULT_CANCELED.
		setResult(RESULT_CANCELED);

		findViewById(R.id.button_scan).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setTitle(R.string.scanning);
				findViewById(R.id.title_new_devices).setVisibility(View.VISIBLE);
				// Cancelling first restarts a scan that is already running. Hiding the button then
				// allows one scan per screen.
				mBtAdapter.cancelDiscovery();
				mBtAdapter.startDiscovery();
				v.setVisibility(View.GONE);
			}
		});

		ArrayAdapter<String> paired = new ArrayAdapter<String>(this, R.layout.device_name);
		mNewDevices = new ArrayAdapter<String>(this, R.layout.device_name);
		ListView pairedList = (ListView) findViewById(R.id.paired_devices);
		pairedList.setAdapter(paired);
		pairedList.setOnItemClickListener(mDeviceClick);
		ListView newList = (ListView) findViewById(R.id.new_devices);
		newList.setAdapter(mNewDevices);
		newList.setOnItemClickListener(mDeviceClick);

		IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		registerReceiver(mReceiver, filter);

		// Clicks and broadcasts reach the listeners only after onCreate returns, so this field is
		// set before either can use it.
		mBtAdapter = BluetoothAdapter.getDefaultAdapter();
		for (BluetoothDevice device : mBtAdapter.getBondedDevices())
			paired.add(device.getName() + "\n" + device.getAddress());
		// With no bonded devices, the list gets a placeholder row that has no newline.
		if (paired.getCount() > 0)
			findViewById(R.id.title_paired_devices).setVisibility(View.VISIBLE);
		else
			paired.add(getText(R.string.none_paired).toString());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mBtAdapter.cancelDiscovery();
		unregisterReceiver(mReceiver);
	}

	private final AdapterView.OnItemClickListener mDeviceClick = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			String info = ((TextView) v).getText().toString();
			int nl = info.lastIndexOf('\n');
			// Rows without a newline are the "none paired" or "none found" placeholders, and a tap
			// on them returns nothing.
			if (nl < 0)
				return;
			mBtAdapter.cancelDiscovery();
			setResult(RESULT_OK, new Intent().putExtra(EXTRA_DEVICE_ADDRESS, info.substring(nl + 1)));
			finish();
		}
	};

	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
				BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				// Bonded devices are already in the paired list, so the scan adds only unbonded
				// finds.
				if (device.getBondState() != BluetoothDevice.BOND_BONDED)
					mNewDevices.add(device.getName() + "\n" + device.getAddress());
			} else {
				// Any other action here is ACTION_DISCOVERY_FINISHED, the only other action the
				// filter registers. It restores the title and adds a placeholder if the scan found
				// nothing.
				setTitle(R.string.select_device);
				if (mNewDevices.getCount() == 0)
					mNewDevices.add(getText(R.string.none_found).toString());
			}
		}
	};
}
