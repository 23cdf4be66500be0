/*
 * Static data-binding adapters that layouts reach through custom attributes to set up and style
 * views from app state. They cover RecyclerView setup, Picasso-loaded icons and card-brand logos,
 * enabled and disabled looks for buttons, image buttons and cards, QR code bitmaps,
 * download-status animations and transaction labels. Each adapter acts only on the view it is
 * given and keeps no state. Several map an enum, string or int to a drawable, color or text, with
 * a default for values they do not recognise.
 */
package com.tallevo.kbz.ui.adapters;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidmads.library.qrgenearator.QRGEncoder;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.squareup.picasso.Picasso;
import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.manual_entry.EntryState;
import com.tallevo.kbz.util.QRCodeGenerator;
import com.tallevo.kbz.util.enums.TMSDownloadStatus;
import com.tallevo.kbz.util.recyclerview.SpacesItemDecoration;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

public class MyBindingAdapter {
    private final static String TAG = "MyBindingAdapter";

    @BindingAdapter("mainAdapter")
    public static void setMainAdapter(RecyclerView rec, MainAdapter adapter) {
        // Nested scrolling is turned off, so the list scrolls with its parent instead of handling
        // the scroll gesture itself.
        rec.setNestedScrollingEnabled(false);
        rec.setAdapter(adapter);
    }

    @BindingAdapter("itemSpacing")
    public static void setItemSpacing(RecyclerView rec, int space) {
        // Each call adds one more decoration, and earlier ones are not removed.
        rec.addItemDecoration(new SpacesItemDecoration(space));
    }

    @BindingAdapter("renderIcon")
    public static void renderIcon(AppCompatImageView imageView, Integer inUrl) {
        // The Integer is a drawable resource id, and a null value fails when it is unboxed to an
        // int. This overload resizes the icon to 60 by 60, while the ImageView overload below
        // keeps the drawable's own size.
        Picasso.get().load(inUrl).resize(60, 60).placeholder(R.drawable.ic_blur).into(imageView);
    }

    @BindingAdapter("renderIcon")
    public static void renderIcon(ImageView imageView, Integer inUrl) {
        Picasso.get().load(inUrl).placeholder(R.drawable.ic_blur).into(imageView);
    }

    @BindingAdapter("entryBg")
    public static void entryBg(EditText editText, EntryState state) {
        // Any state other than SELECTED or ERROR, including null, gets the plain background.
        int resource = R.drawable.bg_edittext;
        if (state == EntryState.SELECTED)
            resource = R.drawable.bg_edittext_focus;
        else if (state == EntryState.ERROR)
            resource = R.drawable.bg_edittext_error;
        editText.setBackgroundResource(resource);
    }

    @BindingAdapter("isColorChanged")
    public static void isColorChanged(TextView text, PayDetail payDetail) {
        // Only an MMQR transaction whose QR status is -1 is drawn in the primary color. Every
        // other MMQR status and every other transaction type falls back to black. payDetail must
        // be non-null.
        if (payDetail.getTransactionType() == TransactionsType.MMQR.value)
            if (payDetail.getQrTransStatus() == -1)
                text.setTextColor(text.getResources().getColor(R.color.smilePrimaryColor));
            else text.setTextColor(text.getResources().getColor(R.color.black));
        else text.setTextColor(text.getResources().getColor(R.color.black));
    }

    @BindingAdapter("isActive")
    public static void isActive(ImageView image, boolean isActive) {
        // SRC_IN paints every opaque pixel of the image in one color: white when active, gray
        // otherwise.
        if (isActive)
            image.setColorFilter(image.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        else
            image.setColorFilter(image.getResources().getColor(R.color.colorGray), PorterDuff.Mode.SRC_IN);
    }

    @BindingAdapter("isEnabled")
    public static void isEnabled(ImageView image, int isEnabled) {
        // Only exactly 1 counts as enabled, so 0, 2 or -1 all give the medium-gray tint.
        if (isEnabled == 1)
            image.setColorFilter(image.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
        else
            image.setColorFilter(image.getResources().getColor(R.color.colorMedGray), PorterDuff.Mode.SRC_IN);
    }

    @BindingAdapter("setCardLogo")
    public static void setCardLogo(AppCompatImageView imageView, String cardBrand) {
        // A null brand leaves whatever image the view already shows.
        if (cardBrand != null) {
            // Brands are matched case-sensitively. "VISA" gets the Visa logo, but "Visa" or any
            // unlisted brand keeps this unknown logo.
            int icon = R.drawable.logo_unk;
            switch (cardBrand) {
                case "AMEX":
                    icon = R.drawable.logo_amex;
                    break;
                case "DISCOVER":
                    icon = R.drawable.logo_discover;
                    break;
                case "JCB":
                    icon = R.drawable.logo_jcb;
                    break;
                case "UnionPay":
                    icon = R.drawable.logo_upi;
                    break;
                case "MIR":
                    icon = R.drawable.logo_mir;
                    break;
                case "VISA":
                    icon = R.drawable.logo_visa;
                    break;
                case "MPU":
                    icon = R.drawable.logo_mpu;
                    break;
                case "WALLET":
                    icon = R.drawable.logo_kpay;
                    break;
                case "MASTER":
                    icon = R.drawable.logo_master;
                    break;
            }
            Picasso.get().load(icon).resize(60, 60).placeholder(R.drawable.ic_blur).into(imageView);
        }
    }

    @BindingAdapter("setDisableButton")
    public static void setDisableButton(Button button, boolean isEnable) {
        // Besides blocking clicks, the disabled state changes the text color and the tint of any
        // compound drawables, so it can be seen.
        button.setEnabled(isEnable);
        if (!isEnable) {
            button.setTextColor(button.getResources().getColor(R.color.colorGray));
            button.setCompoundDrawableTintList(button.getResources().getColorStateList(R.color.disable_color));
        } else {
            button.setTextColor(button.getResources().getColor(R.color.colorPrimary));
            button.setCompoundDrawableTintList(button.getResources().getColorStateList(R.color.active_color));
        }
    }

    @BindingAdapter("setDisableCardView")
    public static void setDisableCardView(CardView cardView, boolean isEnable) {
        // Both enabled and clickable follow the flag, and a disabled card is drawn at half
        // opacity.
        cardView.setEnabled(isEnable);
        cardView.setClickable(isEnable);
        if (!isEnable)
            cardView.setAlpha(0.5f);
        else
            cardView.setAlpha(1.0f);
    }

    @BindingAdapter("setDisableCardViewLiveData")
    public static void setDisableCardViewLiveData(CardView cardView, MutableLiveData<Boolean> isEnable) {
        // Reads the LiveData's current value only when the adapter runs. A null LiveData or a null
        // value counts as disabled, so the card shows faded.
        boolean b = false;
        if (isEnable != null && isEnable.getValue() != null)
            b = isEnable.getValue();

        cardView.setEnabled(b);
        cardView.setClickable(b);
        if (!b)
            cardView.setAlpha(0.5f);
        else
            cardView.setAlpha(1.0f);
    }

    @BindingAdapter("setDisableQRButton")
    public static void setDisableQRButton(Button button, boolean isEnable) {
        // The image-button adapter below repeats this logic: it sets the enabled state and swaps
        // between the disabled and active rounded backgrounds.
        button.setEnabled(isEnable);
        if (!isEnable)
            button.setBackground(button.getResources().getDrawable(R.drawable.bg_rounded_btn_disabled));
        else
            button.setBackground(button.getResources().getDrawable(R.drawable.bg_rounded_btn_cv));
    }

    @BindingAdapter("setDisableQRImgButton")
    public static void setDisableQRImgButton(ImageButton button, boolean isEnable) {
        button.setEnabled(isEnable);
        if (!isEnable)
            button.setBackground(button.getResources().getDrawable(R.drawable.bg_rounded_btn_disabled));
        else
            button.setBackground(button.getResources().getDrawable(R.drawable.bg_rounded_btn_cv));
    }

    @BindingAdapter("setECRConnectionStatusImage")
    public static void setECRConnectionStatusImage(AppCompatImageView imageView, String status) {
        if (status != null) {
            // Any unlisted status stays red, and a null status leaves the image unchanged.
            int icon = R.drawable.ic_red_circle;
            switch (status) {
                case "CREATED":
                // CREATED falls through to IDLE, so both show yellow.
                case "IDLE":
                    icon = R.drawable.ic_yellow_circle;
                    break;
                case "CONNECTED":
                    icon = R.drawable.ic_green_circle;
            }
            // The placeholder shows while the image loads, and it also shows if the drawable fails
            // to load.
            Picasso.get().load(icon).resize(30, 30).placeholder(R.drawable.ic_ecr_place_holder).error(R.drawable.ic_ecr_place_holder).into(imageView);
        }
    }

    @BindingAdapter("qrCode")
    public static void setQrCode(AppCompatImageView imageView, String inString) {
        // Encodes the whole string as text content into a square QR bitmap of dimension 300,
        // replacing the view's image.
        Bitmap bitmap = new QRGEncoder(inString, null, "TEXT_TYPE", 300).getBitmap();
        imageView.setImageBitmap(bitmap);
    }

    @BindingAdapter("setMMPayQRCode")
    public static void setMMPayQRCode(AppCompatImageView imageView, String inString) {
        // Builds a 270 by 270 QR bitmap and gives the generator the wallet logo as a bitmap,
        // rendered from its vector drawable with the view's context.
        Bitmap bitmap = QRCodeGenerator.generateQRCode(inString, 270, 270,
                QRCodeGenerator.getBitmapFromVectorDrawable(imageView.getContext(), R.drawable.logo_kpay));
        imageView.setImageBitmap(bitmap);
    }

    @BindingAdapter("setLottieView")
    public static void setLottieView(LottieAnimationView lottie, TMSDownloadStatus status) {
        // Any other status, including null, leaves the animation that is already set.
        if (status == TMSDownloadStatus.DOWNLOADING)
            lottie.setAnimation("lottie_download_loading.json");
        else if (status == TMSDownloadStatus.SUCCESS)
            lottie.setAnimation("lottie_success.json");
        else if (status == TMSDownloadStatus.FAILURE)
            lottie.setAnimation("lottie_decline.json");
    }

    @BindingAdapter("checkIsTraceOrInvoice")
    public static void checkIsTraceOrInvoice(TextView textView, PayDetail payDetail) {
        // MMQR sales and refunds show their invoice number, and all other transactions show the
        // voucher number as a trace. For example, an MMQR refund with invoice 000123 shows
        // "INV:000123".
        if (payDetail.getTransactionType() == TransactionsType.MMQR.value ||
                payDetail.getTransactionType() == TransactionsType.MMQR_REFUND.value)
            textView.setText("INV:" + payDetail.getInvoiceNo());
        else
            textView.setText("TRC:" + payDetail.getVoucherNo());
    }
}
