/*
 * Shows one expense, passed in the intent extras, as a read-only form, and also holds an image and
 * OCR pipeline for receipts. onCreate disables every input and sets the OCR data folder. init then
 * fills the text fields, the attached-image grid and the two preselected spinners from the
 * Expense. A cropped or picked image flows through onActivityResult into setImage, which stores
 * finalBitmap and shows it. When ocrTask runs, recognizeText reads that bitmap with Tesseract, and
 * onPostExecute copies the largest number found after a total keyword into the amount field.
 * Tesseract needs copyTask to have copied the trained data into DATA_PATH first.
 */
package com.brateren.atlantis.UI.Activity.Expenses;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.Pojo.EODR.ImageUpload.EDORImage;
import com.brateren.atlantis.Pojo.EODR.ImageUpload.Img_items;
import com.brateren.atlantis.Pojo.Shift_Item.Expenses.CategoryDd;
import com.brateren.atlantis.Pojo.Shift_Item.Expenses.Expense;
import com.brateren.atlantis.Pojo.Shift_Item.Expenses.ExpensesSelection;
import com.brateren.atlantis.Pojo.Shift_Item.Expenses.PaymentMethodDd;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Adapter.Expense.AddImagesGridViewAdapter;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.KeyPairBoolData;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SingleSpinnerSearch;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SpinnerListener;
import com.brateren.atlantis.UI.Custom_Widget.ExpandableHeightGridView;
import com.brateren.atlantis.UI.Custom_Widget.MlKit.Binarization;
import com.brateren.atlantis.BuildConfig;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.MlKit.GraphicOverlay;
import com.google.android.material.textfield.TextInputLayout;
import com.googlecode.tesseract.android.TessBaseAPI;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Receives item clicks from the grid adapter; removal does nothing because the grid is built in
 * "view" mode.
 */
public class ExpenseViewActivity extends BaseActivity implements AddImagesGridViewAdapter.OnItemClickListener {
    /**
     * Payment item last reported as selected by the payment spinner; stays null until that
     * listener fires with a selected item.
     */
    public KeyPairBoolData paymentData;
    /**
     * Starts as an empty pair rather than null and is replaced by the first selected category
     * item.
     */
    public KeyPairBoolData categoryData = new KeyPairBoolData();
    public Context context;
    /**
     * OCR root under the external cache; recognizeText passes it to Tesseract, and copyAssets
     * writes the trained data into its tessdata subfolder.
     */
    public String DATA_PATH;
    /**
     * Label holder from the "category" extra; init and the category listener dereference it, so
     * the extra must be present.
     */
    public CategoryDd categoryDd;
    public PaymentMethodDd paymentMethodDd;
    @BindView(R.id.til_description)
    public TextInputLayout tilDescription;
    /**
     * The NotEmpty rule applies only when validator.validate() runs from the save action.
     */
    @BindView(R.id.et_description)
    @NotEmpty
    public CustomEditText etDescription;
    @BindView(R.id.til_travel_to_job_site)
    public TextInputLayout tilTravelToJobSite;
    @BindView(R.id.et_til_travel_to_job_site)
    public CustomEditText etTilTravelToJobSite;
    @BindView(R.id.til_til_travel_to_home)
    public TextInputLayout tilTilTravelToHome;
    @BindView(R.id.et_travel_to_home)
    public CustomEditText etTravelToHome;
    @BindView(R.id.sp_category)
    public SingleSpinnerSearch spCategory;
    @BindView(R.id.til_category)
    public TextInputLayout tilCategory;
    @BindView(R.id.sp_payment)
    public SingleSpinnerSearch spPayment;
    @BindView(R.id.til_payment)
    public TextInputLayout tilPayment;
    @BindView(R.id.et_amount)
    @NotEmpty
    public CustomEditText etAmount;
    @BindView(R.id.til_amount)
    public TextInputLayout tilAmount;
    @BindView(R.id.img_expenses)
    public ImageView imgExpenses;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tvDemotext)
    public TextView tvDemotext;
    @BindView(R.id.graphic_overlay)
    public GraphicOverlay mGraphicOverlay;
    @BindView(R.id.linearLayout5)
    public LinearLayout linearLayout5;
    @BindView(R.id.frame_layout)
    public FrameLayout frameLayout;
    @BindView(R.id.gridView)
    public ExpandableHeightGridView gridView;
    @BindView(R.id.lv_main)
    public LinearLayout lvMain;
    /**
     * Built in init over images_list in "view" mode.
     */
    public AddImagesGridViewAdapter addImagesGridViewAdapter;
    public List<KeyPairBoolData> paymentList;
    public List<KeyPairBoolData> categoryList;
    /**
     * init fills this list after giving it to the adapter, then calls notifyDataSetChanged.
     */
    public ArrayList<Img_items> images_list;
    /**
     * Rebuilt from images_list on every grid tap in showImageView.
     */
    public ArrayList<EDORImage> image_list_viewmode;
    /**
     * Created anew in each recognizeText call and ended in ocrTask.onPostExecute.
     */
    public TessBaseAPI baseApi;
    /**
     * Raw OCR output written by recognizeText on the background thread and parsed in
     * onPostExecute.
     */
    public String textScanned;
    public static String TAG = ExpensesActivity.class.getSimpleName();
    public static int ExpenseResult = 430;
    public Expense expense;
    /**
     * Last attached file's URL with backslashes removed; "" when the expense has no usable file,
     * and null when no expense was passed.
     */
    public String path;
    /**
     * Stored value keys from the expense, matched case-insensitively against the value keys in
     * loadCategory and loadPayment.
     */
    public String defaultCategory,defaultPayment;
    public Validator validator;

    @Override
    public int getLayout() {
        return R.layout.activity_expense_view;
    }

    @Override
    public int getActivityTitle() {
        return R.string.expenses;
    }

    /**
     * Set by setImage before it saves and shows the image; recognizeText reads it, so it must be
     * set before OCR starts.
     */
    public Bitmap finalBitmap;
    /**
     * True only when the status equals "Approved", ignoring case.
     */
    public boolean isApproved;
    /**
     * Assigned in onCreateOptionsMenu, so it can still be null while init runs from onCreate.
     */
    public MenuItem menuItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = ExpenseViewActivity.this;
        // The extras bundle and both dropdown parcels are required; init dereferences categoryDd
        // and paymentMethodDd without null checks.
        Bundle bundle = getIntent().getExtras();
        categoryDd = bundle.getParcelable("category");
        paymentMethodDd = bundle.getParcelable("payment_method");
        String shift_id = bundle.getString("shift_id");
        // All inputs are disabled before init fills them, so the screen stays read-only whatever
        // the data.
        etDescription.setEnabled(false);
        etTilTravelToJobSite.setEnabled(false);
        etTravelToHome.setEnabled(false);
        spCategory.setEnabled(false);
        spPayment.setEnabled(false);
        etAmount.setEnabled(false);
        // Without this key, expense stays null and init only sets the title and loads spinners
        // with nothing preselected.
        if (bundle.containsKey(AppConstant.Expenses)) {
            expense = bundle.getParcelable(AppConstant.Expenses);

        }


        // Set before init and before any OCR, because recognizeText and copyAssets both build
        // their paths from it.
        DATA_PATH = getExternalCacheDir().getAbsolutePath() + File.separator + getResources().getString(R.string.app_name_) + File.separator + "Data" + File.separator + "OCR";
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save item is hidden on creation, so in this screen the save path below is reached
        // only if something makes it visible.
        getMenuInflater().inflate(R.menu.submission_menu, menu);
        menuItem = menu.findItem(R.id.action_save);
        menuItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_save) {
            // Runs the Saripaar rules, such as the NotEmpty checks on description and amount.
            validator.validate();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Both the main image and the overlay open the full-screen viewer with path under
     * "BitmapImage"; that value is "" or null when there is no file.
     */
    @OnClick({R.id.img_expenses, R.id.graphic_overlay})
    public void onClickExpenses() {
        Intent intent = new Intent(ExpenseViewActivity.this, FullScreenActivity.class);
        intent.putExtra("BitmapImage", path);
        startActivity(intent);
    }

    /**
     * Fills the form first and loads the spinners last, so defaultCategory and defaultPayment are
     * already set when the preselected index is computed.
     */
    public final void init() {

        paymentList = new ArrayList<>();
        categoryList = new ArrayList<>();
        List<ExpensesSelection> list = new ArrayList<>();
        List<ExpensesSelection> list1 = new ArrayList<>();
        images_list = new ArrayList<>();

        // The adapter is built in "view" mode and this activity listens for its clicks.
        addImagesGridViewAdapter = new AddImagesGridViewAdapter(context, R.layout.grid_image_item_layout, images_list, "view");
        gridView.setAdapter(addImagesGridViewAdapter);
        addImagesGridViewAdapter.setOnItemClickListener(this);

        List<ExpensesSelection> listCategory = new ArrayList<>();
        // Each entry pairs a display label from categoryDd with a fixed value key. An expense
        // category of "Mileage" matches key "mileage" at index 3.
        listCategory.add(new ExpensesSelection(categoryDd.getFoodDrinks(), "food_&_drinks"));
        listCategory.add(new ExpensesSelection(categoryDd.getTransportation(), "transportation"));
        listCategory.add(new ExpensesSelection(categoryDd.getMaterials(), "materials"));
        listCategory.add(new ExpensesSelection(categoryDd.getMileage(), "mileage"));
        listCategory.add(new ExpensesSelection(categoryDd.getOther(), "other"));

        List<ExpensesSelection> listPayment = new ArrayList<>();
        // Payment keys follow the same pattern; a stored "company_cc" preselects index 1.
        listPayment.add(new ExpensesSelection(paymentMethodDd.getCash(), "cash"));
        listPayment.add(new ExpensesSelection(paymentMethodDd.getCompanyCc(), "company_cc"));
        listPayment.add(new ExpensesSelection(paymentMethodDd.getPersonalCc(), "personal_cc"));

        if (expense!= null) {
            toolbar.setTitle("Expense");
            etDescription.setText(expense.getDescription());
            etAmount.setText(expense.getAmount());
            defaultCategory=expense.getCategory();

            if (Common_Utils.isNotNullOrEmpty(expense.getJobsiteMiles()))
                etTilTravelToJobSite.setText(expense.getJobsiteMiles());

            if (Common_Utils.isNotNullOrEmpty(expense.getHomeMiles()))
                etTravelToHome.setText(expense.getHomeMiles());
            defaultPayment= expense.getPaymentMethod();

            // Only files with a non-empty path become grid items. Backslashes are stripped, so
            // "a\/b.jpg" becomes "a/b.jpg".
            if (expense.getExpenseFiles() != null && !expense.getExpenseFiles().isEmpty()) {
                for (int i = 0; i < expense.getExpenseFiles().size(); i++) {
                    Img_items loctemp = new Img_items();
                    if (Common_Utils.isNotNullOrEmpty(expense.getExpenseFiles().get(i).getImagePath())) {
                        String imagePath = expense.getExpenseFiles().get(i).getImagePath();
                        imagePath = imagePath.replace("\\", "");
                        loctemp.setStr_imgurl(imagePath);
                        images_list.add(loctemp);
                        Log.i("", "init: " + imagePath.toString());
                    }
                }
            }


            // The image strip is shown only when at least one image was added.
            if (images_list.size() >= 1) {
                Log.i("", "onActivityResult: " + images_list.size() + "   " + images_list.toString());
                lvMain.setVisibility(View.VISIBLE);
            } else
                lvMain.setVisibility(View.GONE);
            // The grid is sized for the final item count before the adapter is told to refresh.
            gridViewSetting(gridView);
            addImagesGridViewAdapter.notifyDataSetChanged();

            // Only the last file feeds the main image; if its path is null, path stays "" and no
            // server load is started.
            path = "";
            if (expense.getExpenseFiles() != null && !expense.getExpenseFiles().isEmpty()
                    && expense.getExpenseFiles().get(expense.getExpenseFiles().size() - 1).getImagePath() != null)
                path = expense.getExpenseFiles().get(expense.getExpenseFiles().size() - 1).getImagePath().replace("\\", "");
            if (Common_Utils.isNotNullOrEmpty(path)) {
                Common_Utils.getImageFromServer(imgExpenses, path, R.drawable.image_default);
            }

            isApproved = Common_Utils.isNotNullOrEmpty(expense.getStatus()) && expense.getStatus().equalsIgnoreCase("Approved");
            // Keeps the save item hidden and also disables the main image, so tapping it no longer
            // opens the full-screen viewer.
            if (isApproved) {
                if (menuItem != null)
                    menuItem.setVisible(false);
                etAmount.setEnabled(false);
                imgExpenses.setEnabled(false);
            }
        } else {
            toolbar.setTitle("Expense");
        }

        for (int i = 0; i < listCategory.size(); i++) {
            Log.i(TAG, "getSelectedValuues: " + listCategory.get(i).getName());
            Log.i(TAG, "getSelectedValuues: " + categoryDd.getMileage());
        }

        loadCategory(listCategory);
        loadPayment(listPayment);
    }


    @Override
    public void onItemClick(View view, int position) {
        showImageView(position);

    }

    @Override
    public void onRemoveGridImage(View view, int position) {

    }

    /**
     * The tapped position is checked through the adapter, but the gallery gets every image. Items
     * from init set only a URL, so their flag is "false" unless str_postion is set; the gallery
     * opens at the tapped position.
     */
    public final void showImageView(int position) {
        if (Common_Utils.isNotNullOrEmpty(addImagesGridViewAdapter.getItem(position).getStr_imgurl())) {

            Log.i("", "showImageView: " + images_list.get(position).getStr_imgurl() + "     " + images_list.toString());
            image_list_viewmode = new ArrayList<>();

            for (int i = 0; i < images_list.size(); i++) {
                EDORImage addGallery = new EDORImage();
                addGallery.setShpImageUrl(images_list.get(i).getStr_imgurl());
                if (Common_Utils.isNotNullOrEmpty(images_list.get(i).getStr_postion())) {
                    addGallery.setFlag("true");
                } else {
                    addGallery.setFlag("false");
                }
                image_list_viewmode.add(addGallery);
            }


            Log.i("", "openAttachmnet22 : " + image_list_viewmode.toString());

            Common_Utils.viewMultipleImageGallery1(position, image_list_viewmode, context);


        }
    }

    /**
     * Lays all images out in one row, one column per image, with each column 170 dp wide. For
     * example, 3 images at density 2.0 give a grid 1020 px wide with 340 px columns. With no
     * images the width and column count are 0, but the strip is then hidden.
     */
    public final void gridViewSetting(GridView gridView) {
        int noOfImg = images_list.size();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        float density = displaymetrics.density;

        final int itemWidth = 170;

        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)
                (itemWidth * noOfImg * density),
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        gridView.setLayoutParams(layoutParams);
        gridView.setColumnWidth((int) (itemWidth * density));
        gridView.setHorizontalSpacing(2);
        gridView.setStretchMode(GridView.STRETCH_SPACING);
        gridView.setNumColumns(noOfImg);
        gridView.setSelected(true);

    }

    /**
     * Clears categoryList first so a repeat call does not duplicate entries. Ids start at 1, and
     * pos is the index of the last key that matches defaultCategory, or -1 when none matches or
     * the default is empty.
     */
    public final void loadCategory(final List<ExpensesSelection> nameList) {

        if (categoryList != null && !categoryList.isEmpty())
            categoryList.clear();

        for (int i = 0; i < nameList.size(); i++) {
            Log.i(TAG, "getSelectedValuuesss: " + nameList.get(i).getName());
            Log.i(TAG, "getSelectedValuuesss1: " + nameList.get(i).getValue());
        }

        int pos = -1;
        for (int i = 0; i < nameList.size(); i++) {
            KeyPairBoolData keyPairBoolData = new KeyPairBoolData();
            keyPairBoolData.setId(i + 1);
            keyPairBoolData.setName(nameList.get(i).getName());
            keyPairBoolData.setValues(nameList.get(i).getValue());
            String name = nameList.get(i).getValue();
            keyPairBoolData.setSelected(false);
            if (Common_Utils.isNotNullOrEmpty(defaultCategory)) {
                if (defaultCategory.equalsIgnoreCase(name)) {
                    pos = i;
                }
            }
            categoryList.add(keyPairBoolData);
        }

        // In the listener, only the first selected item counts; both branches break after it.
        spCategory.setItems(categoryList, false, pos, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        categoryData = items.get(i);
                        Log.i(TAG, "onItemsSelected: " + categoryData.getName() + " " + categoryData.getValues() + " " + categoryDd.getMileage());
                        // The item's display name, not its value key, is compared with the mileage
                        // label, so the mileage label must be non-null. A match shows both
                        // distance fields, and any other category hides them.
                        if (categoryDd.getMileage().equalsIgnoreCase(categoryData.getName())) {
                            Log.i(TAG, "onItemsSelected: " + categoryData.getName() + " " + categoryData.getValues() + " " + categoryDd.getMileage());
                            tilTravelToJobSite.setVisibility(View.VISIBLE);
                            tilTilTravelToHome.setVisibility(View.VISIBLE);
                            // The amount stays disabled on both branches, keeping the form
                            // read-only.
                            etAmount.setEnabled(false);
                            break;
                        } else {
                            tilTravelToJobSite.setVisibility(View.GONE);
                            tilTilTravelToHome.setVisibility(View.GONE);
                            etAmount.setEnabled(false);
                            break;
                        }

                    }
                }
            }
        });
    }

    /**
     * Built the same way as the category list, with pos taken from defaultPayment and -1 when no
     * key matches.
     */
    public final void loadPayment(final List<ExpensesSelection> nameList) {

        if (paymentList != null && !paymentList.isEmpty()) {
            paymentList.clear();
        }

        for (int i = 0; i < nameList.size(); i++) {
            Log.i(TAG, "getSelectedValuues: " + nameList.get(i).getName());
        }

        int pos = -1;
        for (int i = 0; i < nameList.size(); i++) {
            KeyPairBoolData keyPairBoolData = new KeyPairBoolData();
            keyPairBoolData.setId(i + 1);
            keyPairBoolData.setName(nameList.get(i).getName());
            keyPairBoolData.setValues(nameList.get(i).getValue());
            String name = nameList.get(i).getValue();
            keyPairBoolData.setSelected(false);
            if (Common_Utils.isNotNullOrEmpty(defaultPayment)) {
                if (defaultPayment.equalsIgnoreCase(name)) {
                    pos = i;
                }
            }
            paymentList.add(keyPairBoolData);
        }

        // Only the first selected item is kept in paymentData; selection changes no other view.
        spPayment.setItems(paymentList, false, pos, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        paymentData = items.get(i);
                        break;
                    }
                }

            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Crop results are handled for any result code, so the crop-error branch can be reached.
        if (resultCode == RESULT_OK || requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // A successful crop yields a file Uri; its path is rotated into a bitmap and passed to
            // setImage, and any failure there is only printed.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    try {
                        File f1 = new File(resultUri.getPath());
                        setImage(getRotatedExpensesBitmap(resultUri.getPath()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                    Log.e(TAG, "onActivityResult: crop", error);
                    Toast.makeText(context, "Unable to crop image", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == BaseActivity.SELECT_FILE_OCR) {
                // Defaults to camera. When the result carries a data Uri, it counts as camera only
                // if its action is ACTION_IMAGE_CAPTURE; otherwise it is a picked file.
                boolean isCamera = true;
                if (data != null && data.getData() != null) {
                    String action = data.getAction();
                    isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                }



                if (isCamera) {
                    // The camera case reads the Uri from getOutputFileUri rather than from the
                    // result, and returns early if it is null.
                    Uri imageUri = getOutputFileUri();
                    if (imageUri == null) {
                        return;
                    }
                    startCropImage(imageUri);
                } else {
                    // A gallery pick uses the returned Uri. Either source then goes through the
                    // cropper, whose result comes back through the crop branch above.
                    Uri imageUri = data.getData();
                    if (imageUri == null) {
                        return;
                    }
                    startCropImage(imageUri);

                }

            } else if (requestCode == Binarization.IMAGE_PATH_POS) {
                // This branch needs non-null data with a "BitmapImage" path extra; the bitmap is
                // rotated from that path and shown.
                Bundle extras = data.getExtras();
                String path = extras.getString("BitmapImage");
                setImage(getRotatedExpensesBitmap(path));

            }

        }
    }

    /**
     * A null bitmap is ignored. finalBitmap is stored before the try, so it keeps the new image
     * even if saving, showing or recognition then throws.
     */
    public final void setImage(Bitmap finalBitmap1) {
        if (finalBitmap1 != null) {
            this.finalBitmap = finalBitmap1;
            try {
                createDirExpenses(finalBitmap1);
                imgExpenses.setImageBitmap(finalBitmap);
                runTextRecognition(finalBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /*OCR*/

    public class ocrTask extends AsyncTask<Void, Void, Void> {
        /**
         * Keywords checked by substring: once any word on a line contains one, the later numeric
         * words on that line count as amounts.
         */
        public List<String> totalList = new ArrayList<>();

        private ocrTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Filled on the main thread before doInBackground runs.
            totalList.add("total");
            totalList.add("tothl");
            totalList.add("tutal");
            totalList.add("tuthl");
            totalList.add("totl");
            totalList.add("tatar");
            totalList.add("t0ta|");
            totalList.add("tote]");
            totalList.add("toplam");
            totalList.add("topl");
            totalList.add("topla");
        }


        @Override
        public Void doInBackground(Void... voids) {
            try {

                recognizeText();
            } catch (Exception e) {
                e.printStackTrace();
                Common_Utils.hideProgress();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // No text scanned means no change to the amount. The bitmap reset below is skipped,
            // but the progress is hidden and baseApi is ended.
            if (!Common_Utils.isNotNullOrEmpty(textScanned)) {
                Common_Utils.hideProgress();
                if (baseApi != null) {
                    baseApi.end();
                }
                return;
            }

            // Trace for lines "Subtotal 10.00" and "Total 12.50 13": "subtotal" contains "sub", so
            // every keyword is skipped and 10.00 is ignored. "total" sets match, 12.50 makes the
            // amount "12.5", and 13 then makes it "13.0".
            StringTokenizer st = new StringTokenizer(textScanned, "\n");
            // Holds the largest value across all lines; the field is rewritten each time a counted
            // number is met, even if that number is smaller.
            double enteredAmount = 0;
            while (st.hasMoreTokens()) {
                String aLine = st.nextToken();

                StringTokenizer st2 = new StringTokenizer(aLine, " ");
                // Reset for each line, so a keyword only arms numbers that follow it on the same
                // line.
                boolean match = false;
                while (st2.hasMoreTokens()) {
                    String word = st2.nextToken().toLowerCase();

                    System.out.println("----- text scan -------" + word);

                    // Only digit groups separated by dots are accepted. "12.50" works, but
                    // "$12.50" or "12,50" do not. "1.2.3" does not pass the regex.
                    boolean wordIsNumeric = word.matches("\\d+(\\.\\d+)?") || word.matches("\\d+");
                    // The numeric check comes before this word's keyword check, so a keyword word
                    // never counts as its own amount.
                    if (match && wordIsNumeric) {
                        System.out.println("----- text match -------" + word);
                        double number = Double.parseDouble(word);
                        if (number > enteredAmount) {
                            enteredAmount = number;
                        }
                        // String.valueOf on a double drops trailing zeros and adds ".0" to whole
                        // values, so "12.50" shows as "12.5" and "13" as "13.0".
                        etAmount.setText(String.valueOf(enteredAmount));
                    }

                    for (String amountMatch : totalList) {
                        if (word.contains("sub")) {
                            continue;
                        }
                        if (word.contains(amountMatch.toLowerCase())) {
                            match = true;
                            break;
                        }
                    }
                }
            }
            // After parsing, the image is shown again, the progress is hidden and the Tesseract
            // engine is ended to free its native memory.
            imgExpenses.setImageBitmap(finalBitmap);
            Common_Utils.hideProgress();
            if (baseApi != null) {
                baseApi.end();
            }
        }
    }

    /**
     * Runs copyAssets on a worker thread. The trained data must be in place before recognizeText
     * initialises Tesseract.
     */
    public class copyTask extends AsyncTask<Void, Void, Void> {

        private copyTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }


        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            System.out.println("done-----------------");
        }


        @Override
        public Void doInBackground(Void... voids) {
            copyAssets();
            return null;
        }
    }

    public final void runTextRecognition(Bitmap finalBitmap1) throws IOException {
    }

    /**
     * Uses a new engine on each call, set up with DATA_PATH, the "eng" data and the Tesseract-only
     * engine mode. It reads finalBitmap, so setImage must run first, and leaves the engine open
     * for onPostExecute to end.
     */
    public final void recognizeText() throws Exception {
        baseApi = new TessBaseAPI();
        baseApi.init(DATA_PATH, "eng", TessBaseAPI.OEM_TESSERACT_ONLY);
        baseApi.setDebug(BuildConfig.DEBUG);
        baseApi.setImage(finalBitmap);
        textScanned = baseApi.getUTF8Text();
    }

    /**
     * Copies every file in the "trainneddata" asset folder into DATA_PATH/tessdata, keeping file
     * names, so Tesseract can load them from DATA_PATH.
     */
    public final void copyAssets() {
        AssetManager assetManager = getAssets();
        String[] files = null;
        try {
            files = assetManager.list("trainneddata");
        } catch (IOException e) {
        }
        for (String filename : files) {
            InputStream in;
            OutputStream out;
            try {
                String outDir = DATA_PATH + "/tessdata/";
                File outFile = new File(outDir, filename);
                File dir = new File(outDir);
                // Existing files are never overwritten. A file whose copy fails is deleted, and
                // per-file IO errors are logged.
                if (!outFile.exists()) {
                    in = assetManager.open("trainneddata/" + filename);
                    try {
                        //noinspection ResultOfMethodCallIgnored
                        dir.mkdirs();
                        out = new FileOutputStream(outFile);
                        try {
                            copyFile(in, out);
                            out.flush();
                        } finally {
                            out.close();
                        }
                    } catch (IOException e) {
                        //noinspection ResultOfMethodCallIgnored
                        outFile.delete();
                        // Rethrown so the outer catch logs it with the file name and the loop goes
                        // on to the next file; the inner finally still closes the asset stream.
                        throw e;
                    } finally {
                        in.close();
                    }
                    in = null;
                    out = null;
                }

            } catch (IOException e) {
                Log.e(TAG, "copyAssets: " + filename, e);
            }

        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, writing only the bytes read; a 2500-byte
     * file takes writes of 1024, 1024 and 452. The caller owns both streams and closes them.
     */
    public final void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }


}
