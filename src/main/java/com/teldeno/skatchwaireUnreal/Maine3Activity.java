/*
 * Shows a privacy-policy text in one of three languages picked from the stored "language"
 * preference, loads a banner ad when the screen is created and again on each resume, and keeps a
 * child listener on the "db2" database node for the activity's lifetime. onCreate binds the views
 * and the preferences in initialize before initializeLogic runs, because _languages reads both the
 * preferences and textview1. The listener is attached in initialize and detached in onDestroy. The
 * remaining public helpers are standalone utilities that work only from their arguments and the
 * current display metrics.
 */
package com.teldeno.skatchwaireUnreal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class Maine3Activity extends AppCompatActivity {

	/**
	 * The database instance is fetched when the activity object is built, so db2 below can be
	 * resolved in a field initializer before onCreate runs.
	 */
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();

	private LinearLayout linear1;
	private ScrollView vscroll1;
	private AdView adview1;
	private TextView textview1;

	private ArrayList<HashMap<String, Object>> mpl = new ArrayList<>();
	private ArrayList<String> mpl2 = new ArrayList<>();
	private Intent i = new Intent();
	/**
	 * Points at the top-level "db2" node; the same reference both attaches the child listener and
	 * later removes it, so both calls act on one node.
	 */
	private DatabaseReference db2 = _firebase.getReference("db2");
	private ChildEventListener _db2_child_listener;
	/**
	 * Private preferences file "data"; only its "language" key is read here, and it decides which
	 * policy text is shown.
	 */
	private SharedPreferences data;

	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.maine3);
		// Must come before initializeLogic, since that path dereferences data, textview1 and
		// adview1, which stay null until initialize assigns them.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}

	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		vscroll1 = findViewById(R.id.vscroll1);
		adview1 = findViewById(R.id.adview1);
		textview1 = findViewById(R.id.textview1);
		// Uses the same file name and private mode as other screens would need to use to share the
		// stored language choice.
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);

		// Each callback turns the snapshot into a String-to-Object map through a
		// GenericTypeIndicator and reads the child key, but keeps neither value.
		_db2_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				// The anonymous subclass carries the full generic type at runtime, which getValue
				// needs to build a typed HashMap instead of a raw map.
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);

			}

			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);

			}

			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {

			}

			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);

			}

			@Override
			public void onCancelled(DatabaseError _param1) {
				// The error code and message are read but not shown or stored, so a cancelled
				// listener leaves the screen unchanged.
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();

			}
		};
		// From here the listener receives an onChildAdded call for each existing child of "db2"
		// and for each one added later, until onDestroy removes it.
		db2.addChildEventListener(_db2_child_listener);
	}

	private void initializeLogic() {
		_languages();
		// The same request is built again in onResume, so on first launch the ad is requested
		// twice: once here and once when the activity resumes.
		adview1.loadAd(new AdRequest.Builder().addTestDevice("50D990138E5C44082C5AD8EAB60391EB").build());
	}

	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		// Only forwards to the superclass; this screen starts no activity for a result.
		super.onActivityResult(_requestCode, _resultCode, _data);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every return to the foreground, so each resume sends a new ad request.
		adview1.loadAd(new AdRequest.Builder().addTestDevice("50D990138E5C44082C5AD8EAB60391EB").build());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Detaches the listener registered in initialize so the database stops calling into a
		// destroyed activity.
		db2.removeEventListener(_db2_child_listener);
	}

	/**
	 * Picks the policy text from the "language" preference, which defaults to an empty string when
	 * unset. Unset or "ar" gives the Arabic text, "en" gives English and "fr" gives French. Any
	 * other value, such as "de", matches no branch, so textview1 keeps whatever text the layout
	 * gave it.
	 */
	public void _languages() {
		// The empty check sends a first run with no saved language into the else branch, so Arabic
		// is the default as well as the explicit "ar" choice.
		if (!data.getString("language", "").equals("ar") && !data.getString("language", "").equals("")) {
			if (data.getString("language", "").equals("en")) {
				textview1.setText("Your privacy is important to us.  The policy of UnrealEngine4 lessons is to respect your privacy with regard to any information about you and we do not collect any information about you except necessary such as the user login that you allow us to share. The application ensures that your privacy is not tracked and does not seek to collect private information about you.\n\n\n We only ask for public personal information sometimes when we really need it to provide a service to you. In a fair and lawful manner with your knowledge and consent.  We also tell you why we collect it and how it will be used.\n\n\n We keep only the general information that you have given us willingly for as long as it is necessary to provide you with the requested service, we will protect your data within commercially acceptable means to prevent loss and theft, as well as unauthorized access, disclosure, copying, use or modification.\n\n\n We do not share any personally identifiable information publicly or with third parties, except when required by law.\n The application requests permission to access the internal memory and the camera, and this is for the chat room to be able to take and send pictures\n\n Our application may link to external servers. Please be aware that we do not have any control over the content and practices of external sites that you choose to visit from the web page other than the official pages within the application that are under our supervision, we do not allow the import of private information about our visitors or spying on them and we cannot accept responsibility for the policies of  The privacy of each of those sites.\n\n\n Depending on the service we need to provide you, you are free to refuse our request for your personal information if we request it, on the grounds that we may not be able to provide you with some of the services you want.\n\n\n Your continued use of our Application will be deemed acceptance of our Privacy Policy.  If you have any questions about how we handle user data, personal information and encryption for protection, please feel free to contact us.\n\n\n This policy is effective as of August 24, 2021.");
			}
			else {
				// Reached only for a value that is neither "ar", empty nor "en"; there is no final
				// else, so an unknown code sets no text.
				if (data.getString("language", "").equals("fr")) {
					textview1.setText("Votre vie privée est importante pour nous.  La politique des leçons d'UnrealEngine4 est de respecter votre vie privée à l'égard de toute information vous concernant et nous ne collectons aucune information vous concernant, sauf nécessaire, telle que l'identifiant d'utilisateur que vous nous autorisez à partager.L'application garantit que votre vie privée n'est pas suivie et ne cherche pas à collecter des informations privées vous concernant.\n\n\n Nous ne demandons des informations personnelles publiques que lorsque nous en avons vraiment besoin pour vous fournir un service, de manière juste et légale, avec votre connaissance et votre consentement.  Nous vous expliquons également pourquoi nous le collectons et comment il sera utilisé.\n\n\n Nous ne conservons que les informations générales que vous nous avez fournies volontairement aussi longtemps que nécessaire pour vous fournir le service demandé, nous protégerons vos données par des moyens commercialement acceptables pour éviter la perte et le vol, ainsi que l'accès non autorisé, la divulgation, copie, utilisation ou modification.\n\n\n Nous ne partageons aucune information personnellement identifiable publiquement ou avec des tiers, sauf lorsque la loi l'exige.\n L'application demande l'autorisation d'accéder à la mémoire interne et à l'appareil photo, et c'est pour que la salle de discussion puisse prendre et envoyer des photos\n\n Notre application peut être liée à des serveurs externes. Sachez que nous n'avons aucun contrôle sur le contenu et les pratiques des sites externes que vous choisissez de visiter à partir de la page Web autres que les pages officielles de l'application qui sont sous notre supervision, nous n'autorisons pas l'importation d'informations privées sur nos visiteurs ou leur espionnage et nous ne pouvons accepter la responsabilité des politiques de confidentialité de chacun de ces sites.\n\n\n Selon le service que nous devons vous fournir, vous êtes libre de refuser notre demande d'informations personnelles si nous le demandons, au motif que nous ne pourrons peut-être pas vous fournir certains des services que vous souhaitez.\n\n\n Votre utilisation continue de notre application sera considérée comme une acceptation de notre politique de confidentialité.  Si vous avez des questions sur la manière dont nous traitons les données des utilisateurs, les informations personnelles et le cryptage à des fins de protection, n'hésitez pas à nous contacter.\n\n\n Cette politique est en vigueur depuis le 24 août 2021.");
				}
			}
		}
		else {
			// Covers both "ar" and the unset case; the string ends with extra blank lines that the
			// other two texts do not have.
			textview1.setText("خصوصيتك مهمة بالنسبة لنا. تتمثل سياسة دروسUnrealEngine4 في احترام خصوصيتك فيما يتعلق بأي معلومات تخصك ونحن لا نقوم بجمع اي معلومات عنك الا الضرورية مثل تسجيل دخول المستخدم والتي تسمح انت نمشاركتها فالتطبيق يضمن عدم تتبع خصوصيتك ولا يسعى لجمع معلومات خاصة عنك .\n\n\nنحن نطلب المعلومات الشخصية العامة فقط احيانا عندما نحتاجها حقًا لتقديم خدمة لك.بطريقة عادلة وقانونية بمعرفتك وموافقتك. نخبرك أيضًا بسبب قيامنا بجمعها وكيف سيتم استخدامها ان ثم ذللك.\n\n\nنحن نحتفظ فقط بالمعلومات العامة والتي سرحت لنا بها برغبتك طالما كان ذلك ضروريًا لتزويدك بالخدمة المطلوبة ، سنحمي بياناتك ضمن الوسائل المقبولة تجاريًا لمنع الفقد والسرقة ، فضلاً عن الوصول غير المصرح به أو الكشف أو النسخ أو الاستخدام أو التعديل.\n\n\nلا نشارك أي معلومات تعريف شخصية علنًا أو مع جهات خارجية ، إلا عندما يقتضي القانون ذلك.\nالتطبيق يطلب اذن الوصول للذاكرة الداخلية والكاميرة وهذا خاص بغرفة الدردشة للتمكن من التقاط وارسال الصور \n\nقد يرتبط تطبيقنا هذا  بسيرفرات خارجية يرجى للعلم أنه ليس لدينا أي سيطرة على محتوى وممارسات المواقع الخارجية التي تختار زيارتها من صفحة الويب غير الصفحات الرسمية داخل التطبيق التي يتم هي تحت اشرافنا، لا نسمح باستيراد معلومات خاصة عن زوارنا ولا التجسس عليهم ولايمكننا قبول المسؤولية عن سياسات الخصوصية الخاصة بكل من ثلك المواقع.\n\n\nلك مطلق الحرية في رفض طلبنا للحصول على معلوماتك الشخصية ان طلبناها وهذا بحسب الخدمة التي نحتاج لتوفيرها لك، على أساس أننا قد لا نتمكن من تزويدك ببعض الخدمات التي تريدها.\n\n\nسيعتبر استمرار استخدامك لتطبيقنا بمثابة قبول لسياسة الخصوصية لذينا. إذا كانت لديك أي أسئلة حول كيفية تعاملنا مع بيانات المستخدم والمعلومات الشخصية والتشفير للحماية ، فلا تتردد في الاتصال بنا.\n\n\nهذه السياسة سارية اعتبارًا من 24 أغسطس 2021.\n\n\n\n");
		}
	}

	@Deprecated
	public void showMessage(String _s) {
		// Uses the application context, so the toast does not hold on to this activity.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}

	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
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
		return random.nextInt(_max - _min + 1) + _min;
	}

	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// Assumes the ListView uses a choice mode that tracks checked items; the size loop below
		// needs this array to be present.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}

	@Deprecated
	public float getDip(int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}

	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}

}
