/*
 * Builds the account page inside a fragment. initView binds the views and picks one of two panels
 * based on a stored phone number, and initListener wires up three click targets. The phone string
 * in the "data" preferences file is the shared state: a non-empty value shows the ydl panel with
 * the number, and logging out overwrites it before opening the login screen. initView must run
 * before initListener, because the listeners are attached to fields that only initView fills;
 * otherwise setOnClickListener hits null.
 */
package com.example.admin.gsjz.my;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.admin.gsjz.AboutUsActivity;
import com.example.admin.gsjz.BaseFragment;
import com.example.admin.gsjz.LoginActivity;
import com.example.admin.gsjz.R;

public class MyFragment extends BaseFragment {
    private LinearLayout wdl;
    private LinearLayout ydl;
    private TextView textPhone;
    private TextView btnSend;
    private String phone;
    private Toolbar toolbar;
    private TextView toolText;
    private RelativeLayout mAboutUs;
    private RelativeLayout mLoginOut;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        wdl = view.findViewById(R.id.wdl);
        ydl = view.findViewById(R.id.ydl);
        textPhone = view.findViewById(R.id.text_phone);
        btnSend = view.findViewById(R.id.btn_send);
        toolbar = view.findViewById(R.id.tool_bar);
        toolText = view.findViewById(R.id.toolbar_text);
        mLoginOut = view.findViewById(R.id.rv_login_out);
        mAboutUs = view.findViewById(R.id.rv_about_us);
        toolText.setText("我的");

        // The read uses an empty default, so a missing key and a logged-out state look the same.
        // Only a non-empty value hides wdl and shows ydl; otherwise both keep the visibility set
        // in the layout.
        SharedPreferences data = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        phone = data.getString("phone", "");
        if (!phone.equals("")) {
            wdl.setVisibility(View.GONE);
            ydl.setVisibility(View.VISIBLE);
            textPhone.setText(phone);
        }
    }

    @Override
    protected void initListener() {
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only opens the login screen. Nothing in this fragment reads the phone value
                // again after initView.
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });

        mLoginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "退出登录", Toast.LENGTH_SHORT).show();
                Log.d("jiaBing", "退出登录");
                // This is the same "data" file that initView reads. It stores an empty string
                // rather than removing the key, which the check in initView treats as not logged
                // in. commit writes synchronously, so the value is saved before the login screen
                // starts.
                SharedPreferences data = getActivity().getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
                SharedPreferences.Editor editor = data.edit();
                editor.putString("phone", "");
                editor.commit();
                startActivity(new Intent(getActivity(),LoginActivity.class));
                // Finishing the host activity takes it off the back stack, so pressing back from
                // the login screen does not return to it.
                getActivity().finish();
            }
        });
        mAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("jiaBing", "关于我们");
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
            }
        });
    }
}
