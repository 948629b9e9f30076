package imue.WhoisNewBear;

import android.app.Activity;
import android.os.Bundle;

import com.openfeint.api.ui.Dashboard;

/**
 * Rank: opens OpenFeint's leaderboards and finishes, so that Back from them returns to the menu.
 */
public class wranking extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Dashboard.openLeaderboards();
		finish();
	}
}
