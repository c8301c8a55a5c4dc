// Stand-in for uCrop's crop screen (see UCrop in this folder): shows the chosen image; "Crop" writes
// it as a PNG to the destination URI and returns RESULT_OK with that URI, "Cancel" returns
// RESULT_CANCELED.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    private Bitmap image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Uri source = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            image = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            image = null;
        }
        final LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final ImageView preview = new ImageView(this);
        preview.setImageBitmap(image);
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        final Button crop = new Button(this);
        crop.setText("Crop");
        crop.setEnabled(image != null);
        crop.setOnClickListener(v -> writeAndFinish());
        layout.addView(crop);
        final Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> finish());
        layout.addView(cancel);
        setContentView(layout);
    }

    private void writeAndFinish() {
        final Uri destination = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (OutputStream out = getContentResolver().openOutputStream(destination)) {
            // Writes the whole image uncropped as PNG, where uCrop crops it and defaults to JPEG
            // at quality 90.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        } catch (IOException | RuntimeException e) {
            // A failed write gives RESULT_CANCELED here, where uCrop reports errors with its own
            // result code and an error extra.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
