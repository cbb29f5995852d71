/*
 * Lists pieces for listening with picture, title, a fixed subtitle and difficulty, and a tap opens
 * StartEnjoyActivity with the tapped row's index. The three arrays are parallel: index i of each
 * describes one piece, and rows follow array order.
 */
package com.talvalia.myguzheng;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 欣赏：歌曲顺序与 StartEnjoyActivity 的 soundpsition 一致
 */
public class EnjoyActivity extends AppCompatActivity {
    /**
     * Its length sets the row count, so picture and dengji need at least as many entries; all
     * three hold 22.
     */
    private String[] name = {"知否知否", "清明雨上", "美丽的神话", "小城故事", "茉莉花", "女人花", "havana", "彩云追月", "沧海一声笑", "梅花三弄", "琵琶语", "渔舟唱晚", "云水禅心", "平湖秋月", "梁祝", "二泉映月", "爱我中华", "断桥残雪", "风筝误", "牵丝戏", "半壶纱", "告白气球"};
    private String[] dengji = {"中等", "中等", "中等", "简单", "简单", "中等", "简单", "简单", "中等", "困难", "简单", "中等", "困难", "简单", "困难", "简单", "中等", "简单", "中等", "中等", "中等", "简单"};
    private int[] picture = {R.mipmap.icon_gaoshan, R.mipmap.icon_gaoshan, R.mipmap.icon_pinghu, R.mipmap.icon_guanglin, R.mipmap.icon_meihua, R.mipmap.icon_pipa, R.mipmap.icon_yuzhou, R.mipmap.icon_canghai, R.mipmap.icon_guanglin, R.mipmap.icon_meihua, R.mipmap.icon_pipa, R.mipmap.icon_yuzhou, R.mipmap.icon_canghai, R.mipmap.icon_pinghu, R.mipmap.icon_liang, R.mipmap.icon_erquan, R.mipmap.icon_yuzhou, R.mipmap.icon_pinghu, R.mipmap.icon_meihua, R.mipmap.icon_pipa, R.mipmap.icon_canghai, R.mipmap.icon_gaoshan};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();//隐藏标题栏
        setContentView(R.layout.activity_enjoy);

        // no_back finishes the activity and returns to whatever started it.
        findViewById(R.id.no_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
        // Each row is a map keyed picture, name, degree and dengji, all handed to MyAdapter as one
        // list; degree is the same text on every row.
        for (int i = 0; i < name.length; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("picture", picture[i]);
            map.put("name", name[i]);
            map.put("degree", "和你有相同品味的人也在听");
            map.put("dengji", dengji[i]);
            listItem.add(map);
        }
        ListView mlist_item = findViewById(R.id.list_item);
        mlist_item.setAdapter(new MyAdapter(this, listItem));
        mlist_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(EnjoyActivity.this, StartEnjoyActivity.class);
                intent.putExtra("soundpsition", position);//传递数据
                startActivity(intent);
            }
        });
    }
}
