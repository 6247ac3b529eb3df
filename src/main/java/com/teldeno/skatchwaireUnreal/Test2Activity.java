/*
 * Lets the user pick the display language from Arabic, English and French. The choice is stored
 * under the "language" key of the private "data" preferences and shown through radio images, row
 * backgrounds and label texts. onCreate inflates the layout, binds views and listeners in
 * initialize, then initializeLogic restyles the rows and texts from the stored value. Each
 * language row commits its code, restyles all three rows and calls _languages to relabel. onResume
 * relabels again from whatever value is stored. Three other views start other activities through
 * one shared Intent.
 */
package com.teldeno.skatchwaireUnreal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.FirebaseApp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Random;

public class Test2Activity extends AppCompatActivity {
	
	/**
	 * Private "data" preferences file holding the "language" code; the language listeners write it
	 * and every relabel reads it.
	 */
	private SharedPreferences data;
	
	
	
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout idArab;
	private LinearLayout idEnglish;
	private LinearLayout idfr;
	private LinearLayout linear6;
	private LinearLayout linear7;
	private LinearLayout linear8;
	private LinearLayout linear5;
	private TextView setting;
	private TextView ar;
	private ImageView imagAr;
	private TextView eng;
	private ImageView imagEng;
	private TextView fr;
	private ImageView imageFr;
	private LinearLayout linear4;
	private TextView textview1;
	private TextView tafasilhisab;
	private ImageView imageview2;
	private TextView khososiya;
	private CircleImageView circleimageview8;
	private AdView adview1;
	
	private String oklanguagestring = "";
	/**
	 * Shared by the three navigation listeners; each one calls setClass before startActivity, so
	 * only the target component changes between launches.
	 */
	private Intent launchIntent = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be inflated first, because findViewById in initialize finds nothing
		// before setContentView.
		setContentView(R.layout.test2);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		// Runs after initialize because it reads the views and the preferences bound there.
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		linear2 = findViewById(R.id.linear2);
		idArab = findViewById(R.id.idArab);
		idEnglish = findViewById(R.id.idEnglish);
		idfr = findViewById(R.id.idfr);
		linear6 = findViewById(R.id.linear6);
		linear7 = findViewById(R.id.linear7);
		linear8 = findViewById(R.id.linear8);
		linear5 = findViewById(R.id.linear5);
		setting = findViewById(R.id.setting);
		ar = findViewById(R.id.ar);
		imagAr = findViewById(R.id.imagAr);
		eng = findViewById(R.id.eng);
		imagEng = findViewById(R.id.imagEng);
		fr = findViewById(R.id.fr);
		imageFr = findViewById(R.id.imageFr);
		linear4 = findViewById(R.id.linear4);
		textview1 = findViewById(R.id.textview1);
		tafasilhisab = findViewById(R.id.tafasilhisab);
		imageview2 = findViewById(R.id.imageview2);
		khososiya = findViewById(R.id.khososiya);
		circleimageview8 = findViewById(R.id.circleimageview8);
		adview1 = findViewById(R.id.adview1);
		// Bound before the listeners are set, so every click handler can write to it.
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		
		// Selects Arabic by committing "ar". The setBackgroundColor calls are then overridden by
		// _Round, which installs a new rounded drawable, so the final look is #212121 with a
		// 30-pixel radius for this row and black for the other two.
		idArab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				data.edit().putString("language", "ar").commit();
				imageFr.setImageResource(R.drawable.ic_radio_button_off_grey);
				imagEng.setImageResource(R.drawable.ic_radio_button_off_grey);
				imagAr.setImageResource(R.drawable.ic_radio_button_on_grey);
				idEnglish.setBackgroundColor(0xFF000000);
				idfr.setBackgroundColor(0xFF000000);
				idArab.setBackgroundColor(0xFF212121);
				_Round(idfr, 30, "#000000");
				_Round(idArab, 30, "#212121");
				_Round(idEnglish, 30, "#000000");
				// Called after the commit so it reads the new code; it changes texts only, because
				// the radio images and backgrounds were already set above.
				_languages();
			}
		});
		
		// Same steps as the Arabic row, storing "en" and highlighting the English row.
		idEnglish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				data.edit().putString("language", "en").commit();
				imageFr.setImageResource(R.drawable.ic_radio_button_off_grey);
				imagAr.setImageResource(R.drawable.ic_radio_button_off_grey);
				imagEng.setImageResource(R.drawable.ic_radio_button_on_grey);
				idfr.setBackgroundColor(0xFF000000);
				idArab.setBackgroundColor(0xFF000000);
				idEnglish.setBackgroundColor(0xFF212121);
				_Round(idfr, 30, "#000000");
				_Round(idArab, 30, "#000000");
				_Round(idEnglish, 30, "#212121");
				_languages();
			}
		});
		
		// Same steps again, storing "fr" and highlighting the French row.
		idfr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				data.edit().putString("language", "fr").commit();
				imagAr.setImageResource(R.drawable.ic_radio_button_off_grey);
				imagEng.setImageResource(R.drawable.ic_radio_button_off_grey);
				imageFr.setImageResource(R.drawable.ic_radio_button_on_grey);
				idEnglish.setBackgroundColor(0xFF000000);
				idArab.setBackgroundColor(0xFF000000);
				idfr.setBackgroundColor(0xFF212121);
				_Round(idfr, 30, "#212121");
				_Round(idArab, 30, "#000000");
				_Round(idEnglish, 30, "#000000");
				_languages();
			}
		});
		
		// This listener and the next two reuse launchIntent, and the current activity stays on the
		// back stack under the one started.
		linear7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				launchIntent.setClass(getApplicationContext(), PseudoActivity.class);
				startActivity(launchIntent);
			}
		});
		
		linear8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				launchIntent.setClass(getApplicationContext(), Maine3Activity.class);
				startActivity(launchIntent);
			}
		});
		
		textview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				launchIntent.setClass(getApplicationContext(), Main1Activity.class);
				startActivity(launchIntent);
			}
		});
	}
	
	private void initializeLogic() {
		_languages();
		// The request carries the builder's test-device entry before loadAd is called.
		adview1.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		// An unset language falls back to Arabic
		if (data.getString("language", "").equals("ar") || data.getString("language", "").equals("")) {
			setting.setText("إعدادات اللغة :");
			textview1.setText("الحفض والعودة للقائمة الرئيسية");
			imageFr.setImageResource(R.drawable.ic_radio_button_off_grey);
			imagEng.setImageResource(R.drawable.ic_radio_button_off_grey);
			imagAr.setImageResource(R.drawable.ic_radio_button_on_grey);
			idEnglish.setBackgroundColor(0xFF000000);
			idfr.setBackgroundColor(0xFF000000);
			idArab.setBackgroundColor(0xFF212121);
			_Round(idfr, 30, "#000000");
			_Round(idArab, 30, "#212121");
			_Round(idEnglish, 30, "#000000");
		}
		else {
			// Reached only when the stored code is neither "ar" nor empty.
			if (data.getString("language", "").equals("en")) {
				setting.setText("Settings languages :");
				textview1.setText("Save and return");
				imageFr.setImageResource(R.drawable.ic_radio_button_off_grey);
				imagAr.setImageResource(R.drawable.ic_radio_button_off_grey);
				imagEng.setImageResource(R.drawable.ic_radio_button_on_grey);
				idfr.setBackgroundColor(0xFF000000);
				idArab.setBackgroundColor(0xFF000000);
				idEnglish.setBackgroundColor(0xFF212121);
				_Round(idfr, 30, "#000000");
				_Round(idArab, 30, "#000000");
				_Round(idEnglish, 30, "#212121");
			}
			else {
				// Any other stored value matches no branch; for example "de" leaves the radio
				// images and backgrounds as the layout defines them.
				if (data.getString("language", "").equals("fr")) {
					setting.setText("Paramètres de langue :");
					textview1.setText("Enregistrer et revenir au menu principal");
					imagAr.setImageResource(R.drawable.ic_radio_button_off_grey);
					imagEng.setImageResource(R.drawable.ic_radio_button_off_grey);
					imageFr.setImageResource(R.drawable.ic_radio_button_on_grey);
					idEnglish.setBackgroundColor(0xFF000000);
					idArab.setBackgroundColor(0xFF000000);
					idfr.setBackgroundColor(0xFF212121);
					_Round(idfr, 30, "#212121");
					_Round(idArab, 30, "#000000");
					_Round(idEnglish, 30, "#000000");
				}
			}
		}
		// linear4 is rounded whichever language branch ran.
		_Round(linear4, 30, "#212121");
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		// Only closes this activity; the chosen language was already committed when its row was
		// clicked.
		finish();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// onResume also follows onCreate on first start, so _languages runs twice at launch, once
		// from initializeLogic and once here.
		_languages();
	}
	/**
	 * Sets the four label texts from the stored code, and a missing key (empty string) counts as
	 * Arabic. An unknown code changes no text.
	 */
	public void _languages() {
		if (data.getString("language", "").equals("ar") || data.getString("language", "").equals("")) {
			setting.setText("إعدادات اللغة :");
			textview1.setText("الحفض والعودة للقائمة الرئيسية");
			tafasilhisab.setText("تفاصيل الحساب");
			khososiya.setText("سياسة الخصوصية");
		}
		else {
			if (data.getString("language", "").equals("en")) {
				setting.setText("Settings languages :");
				textview1.setText("Save and return");
				tafasilhisab.setText("Account Details");
				khososiya.setText("Privacy policy");
			}
			else {
				if (data.getString("language", "").equals("fr")) {
					setting.setText("Paramètres de langue :");
					textview1.setText("Enregistrer et revenir au menu principal");
					tafasilhisab.setText("Détails du compte");
					khososiya.setText("Politique de confidentialité");
				}
			}
		}
	}
	
	
	public void _Round(final View _view, final double _round, final String _color) {
		// Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException
		// otherwise. The radius is in pixels, so 30 means 30 px, not dp. The new drawable replaces
		// any existing background.
		android.graphics.drawable.GradientDrawable Rd = new android.graphics.drawable.GradientDrawable(); Rd.setColor(Color.parseColor(_color)); Rd.setCornerRadius((float)_round);  _view.setBackground(Rd);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// getLocationInWindow fills the array as {x, y} relative to the window, not the screen.
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// The range is inclusive and nextInt needs a positive bound, so _max must be at least
		// _min. For example, min 2 and max 5 gives nextInt(4), which yields 0 to 3, plus 2 for 2
		// to 5.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// The sparse array can hold entries whose value is false, so only true entries add
			// their position.
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Scales dp by the display density; at density 2.0, an input of 16 returns 32.0 pixels.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Comes from the current display metrics, so the value can change with orientation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
