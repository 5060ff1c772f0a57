package standin;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvevo.app.R;

/**
 * Base of the stand-ins for screens of modules outside this project that the code opens by route
 * or by class: shows the screen's name and every extra it was handed.
 */
public class RouteStandInActivity extends AppCompatActivity {

    protected String screenName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.standin_route_activity);
        StringBuilder text = new StringBuilder(screenName());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                text.append('\n').append(key).append(": ").append(extras.get(key));
            }
        }
        ((TextView) findViewById(R.id.standinText)).setText(text);
    }
}
