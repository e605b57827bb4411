/*
 * Retry screen whose one button starts Setjt_Splash again, so the list is fetched anew and the app
 * comes back here if the stored index still has no entry.
 */
package com.landebex.pro.bb;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

import com.landebex.pro.R;
import com.landebex.pro.Setjt_Splash;

public class Is_network extends AppCompatActivity {
    ImageButton btn;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.is_network);

        btn=(ImageButton)findViewById(R.id.bb);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Is_network.this, Setjt_Splash.class);
                startActivity(intent);
            }
        });
    }
}
