/*
 * Feedback screen: the user enters a title and content, can attach a picture from the camera or
 * the album, and submits it through ApiClient. Picking a picture goes through ImageChooserHelper.
 * onClick opens a dialog to choose the source, onActivityResult passes the result to the helper,
 * and onImageChosen stores the original file path in imagePath and posts a compressed preview to
 * the image view. Submitting needs non-empty content; it shows a loading dialog and attaches the
 * file only when imagePath is set. onHttpResult closes the dialog and, for request 27, shows the
 * server message, saving the publish time on success.
 */
package com.cydarex.gamespirit.module.account;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cydarex.gamespirit.R;
import com.cydarex.gamespirit.common.bean.ResultState;
import com.cydarex.gamespirit.common.util.AppUtils;
import com.cydarex.gamespirit.common.util.SignPreferences;
import com.cydarex.gamespirit.common.view.dialog.DialogBuilder;
import com.cydarex.gamespirit.common.view.dialog.LoadingDialog;
import com.cydarex.gamespirit.component.http.handler.ApiClient;
import com.cydarex.gamespirit.component.http.line.HttpResponse;
import com.cydarex.gamespirit.logic.LoginStateHolder;
import com.cydarex.gamespirit.logic.session.LoginUserCache;
import com.cydarex.gamespirit.module.base.BaseLineTitleActivity;
import com.cydarex.gamespirit.picker.ImageChooserHelper;
import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ImageChooserListener;

import java.io.File;
import java.io.FileNotFoundException;

import org.apache.http.Header;

import z.hol.inject.ViewInject;
import z.hol.inject.annotation.BindId;

public class ContactMeActivity extends BaseLineTitleActivity implements
        View.OnClickListener, ImageChooserListener {
    
    @BindId(R.id.contact_me_title_edit) private EditText titleEdit;
    @BindId(R.id.contact_me_content_edit) private EditText contentEdit;
    @BindId(R.id.contact_me_choose_photo_btn) private Button chooseImageButton;
    @BindId(R.id.contact_me_image_view) ImageView imagePreview;
    @BindId(R.id.contact_me_submit_btn) private Button submitButton;
    
    ImageChooserHelper imageChooserHelper;
    
    @BindId(R.id.base_double_line_root_layout) protected LinearLayout rootLayout;
    
    private Bitmap bitmap;
    
    /**
     * Null until onImageChosen runs; submit checks it to decide whether to attach a file, and it
     * always holds the original path, not the compressed copy.
     */
    String imagePath = null;
    
    @Override
    public final void onHttpResult(int rid, int statusCode, Header[] headers,
                                   HttpResponse resp) {
        // The dialog is dismissed before the switch, so a response with any request id closes the
        // loading dialog.
        LoadingDialog.dismiss(false);
        switch (rid) {
            case 27: {
                if (resp != null) {
                    ResultState state = (ResultState) resp.getResult();
                    if (state != null) {
                        // Only status "0" counts as failure; any other value, including null,
                        // takes the success branch.
                        if ("0".equals(state.getSta())) {
                            // 提示用户发布失败
                            DialogBuilder dialog0 = new DialogBuilder(this);
                            dialog0.setTitle("提示");
                            dialog0.setMessage(state.getMsg());
                            dialog0.setPositiveButton(R.string.dialog_ok,
                                    new ContactDismissListener(this));
                            // The dialog cannot be cancelled, so the user has to press OK, which
                            // runs ContactDismissListener.
                            dialog0.setCancelable(false);
                            dialog0.show();
                        } else {
                            // 提示用户发布成功
                            DialogBuilder dialog0 = new DialogBuilder(this);
                            dialog0.setTitle("提示");
                            dialog0.setMessage(state.getMsg());
                            // Only the success branch saves the current time through
                            // SignPreferences.
                            new SignPreferences().setPublishTime(System
                                    .currentTimeMillis());
                            dialog0.setPositiveButton(R.string.dialog_ok,
                                    new ContactExitListener(this));
                            // Here OK runs ContactExitListener instead of the dismiss listener
                            // used on failure.
                            dialog0.setCancelable(false).show();
                        }
                    }
                }
                break;
            }
            default: {
                break;
            }
        
        }
    }
    
    
    @Override
    protected final void initView() {
        setContentView(R.layout.activity_contact_me);
        ViewInject.inject(this, this);
        
        setTitleRes(R.string.contact_title);
        hideRightContainer(false);
        
        AppUtils.loadAds(activity, rootLayout);
        
        
        // the chosen picture's preview is written to the image folder
        AppUtils.createStorageDirs();
        // onActivityResult passes every result to this helper, so the helper must exist before any
        // chooser screen can return.
        imageChooserHelper = new ImageChooserHelper(this);
        imageChooserHelper.setListener(this);
        
        
        chooseImageButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_me_choose_photo_btn: {
                DialogBuilder dialog = new DialogBuilder(this);
                dialog.setTitle("選擇圖片");
                dialog.setMessage("請選擇圖片來源");
                // One listener handles both buttons: positive means camera, negative means album.
                ContactChoiceListener choiceListener = new ContactChoiceListener(
                        this);
                dialog.setPositiveButton(R.string.choose_image_from_camera,
                        choiceListener);
                dialog.setNegativeButton(
                        R.string.choose_image_from_photo_album,
                        choiceListener);
                dialog.show();
                break;
            }
            case R.id.contact_me_submit_btn: {
                // 检查用户输入
                String title = titleEdit.getText().toString();
                String content = contentEdit.getText().toString();
                
                if (!TextUtils.isEmpty(content)) {
                    try {
                        LoadingDialog
                                .showWithMessage(
                                        this,
                                        "正在提交您的建議...",
                                        true,
                                        new ContactRefreshCallback(
                                                ContactMeActivity.this));
                        
                        // If the user chose no picture, the else branch sends null as the file.
                        if (!TextUtils.isEmpty(imagePath)) {
                            
                            ApiClient apiClient = ApiClient.getInstance(this);
                            LoginStateHolder.getInstance();
                            // The username comes from the cached login user, so a user must be
                            // cached before feedback can be submitted.
                            apiClient.submitFeedback(
                                    LoginUserCache.getInstance()
                                            .getLoginUser().getUsername(),
                                    title, content, new File(imagePath),
                                    getLineRequester());
                        } else {
                            ApiClient apiClient = ApiClient.getInstance(this);
                            LoginStateHolder.getInstance();
                            apiClient.submitFeedback(
                                    LoginUserCache.getInstance()
                                            .getLoginUser().getUsername(),
                                    title, content, null, getLineRequester());
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // The chosen image is gone: no request is sent, so nothing else closes
                        // the loading dialog.
                        LoadingDialog.dismiss(false);
                        Toast.makeText(ContactMeActivity.this, "所選圖片已不存在，請重新選擇", 1000)
                                .show();
                    }
                } else {
                    // With empty content, no dialog is opened and no request is sent.
                    Toast.makeText(ContactMeActivity.this, "請輸入反饋內容", 1000)
                            .show();
                }
                break;
            }
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        imageChooserHelper.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onImageChosen(final ChosenImage image) {
        // A null image is ignored and leaves any earlier imagePath in place.
        if (image != null) {
            try {
                imagePath = image.getFilePathOriginal();
                // The compressed result is passed unchanged as an Object array to
                // ContactImageUpdater.
                Object[] bitmapObj = AppUtils.compressAndSaveImage(imagePath);
                if (imagePreview != null) {
                    // View.post queues the preview update on the view's UI thread.
                    imagePreview.post(new ContactImageUpdater(this, bitmapObj));
                }
            } catch (Exception e) {
                // imagePath is set before compression, so if compression throws, the original
                // picture will still be attached when the user submits.
                e.printStackTrace();
                if (bitmap != null) {
                    bitmap.recycle();
                    bitmap = null;
                }
            }
        }
    }
    
    
    @Override
    public void onError(String s) {
    
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
