/*
 * Shows the string resource lima in a bare TextView that is the whole content view, with no layout
 * file and no other controls.
 */
package valvorio.trickfortekken3;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/** A page of tips, opened from the menu in aktivitasmain. */
public class lima extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tips = new TextView(this);
        tips.setText(R.string.lima);
        setContentView(tips);
    }
}
