/*
 * Shows the registration layout and has no bound views or logic of its own.
 */
package ltd.zucp.happy.mvp.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ltd.zucp.happy.R;

/**
 * @description 注册页
 */
public class RegisterActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
    }
}
