/*
 * Writes the app icon to share.png in the cache directory, then opens the share chooser with that
 * file as a content URI, and finishes after the chooser starts or a failure toast shows.
 */
package com.talvalia.myguzheng;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 分享任务：先将分享图片存到缓存，再交给分享选择框
 */
public class ShareImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same name is reused, so each share overwrites the previous image.
        File file = new File(getCacheDir(), "share.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 is ignored.
            AppUtils.getBitmap(this).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            // The authority must match a FileProvider declared by the app for getUriForFile to map
            // this cache file.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.talvalia.myguzheng.fileprovider", file));
            // Lets the receiving app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "分享到"));
        } catch (IOException | ActivityNotFoundException e) {
            Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
