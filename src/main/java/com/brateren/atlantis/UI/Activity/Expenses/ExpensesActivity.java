/*
 * Lets a user create or edit one shift expense and submit it through ExpensesPresenter. onCreate
 * reads the labels, the shift id and any existing Expense from the intent; init fills the form,
 * and two mileage watchers recompute the amount. images_list holds the attachments: sel_status
 * true marks server files, false marks local paths that getExpensesParam uploads. Deleting a
 * server file re-saves through getExpensesImageRemoveParam, whose flag makes onSuccess rebuild the
 * grid rather than close. A receipt photo goes through crop, binarization and setImage, then
 * copyTask and ocrTask put the largest number after a total word into the amount.
 */
package com.brateren.atlantis.UI.Activity.Expenses;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brateren.atlantis.AppConstant.AppConstant;
import com.brateren.atlantis.AtlantisApp;
import com.brateren.atlantis.Pojo.ClientTicket_Item.TicketItemParam;
import com.brateren.atlantis.Pojo.EODR.ImageUpload.EDORImage;
import com.brateren.atlantis.Pojo.EODR.ImageUpload.Img_items;
import com.brateren.atlantis.Pojo.Shift_Item.Expenses.CategoryDd;
import com.brateren.atlantis.Pojo.Shift_Item.Expenses.Expense;
import com.brateren.atlantis.Pojo.Shift_Item.Expenses.ExpenseFile;
import com.brateren.atlantis.Pojo.Shift_Item.Expenses.ExpensesParam;
import com.brateren.atlantis.Pojo.Shift_Item.Expenses.ExpensesSelection;
import com.brateren.atlantis.Pojo.Shift_Item.Expenses.PaymentMethodDd;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Activity.EODR.Multipicker.CommentWithMultipleImageActivity;
import com.brateren.atlantis.UI.Activity.MultipleImageSelectionActivity;
import com.brateren.atlantis.UI.Adapter.Expense.AddImagesGridViewAdapter;
import com.brateren.atlantis.UI.Custom_Widget.Crop_Image.CropImages;
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.KeyPairBoolData;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SingleSpinnerSearch;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SpinnerListener;
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressRelativeLayout;
import com.brateren.atlantis.UI.Custom_Widget.ExpandableHeightGridView;
import com.brateren.atlantis.UI.Custom_Widget.MlKit.Binarization;
import com.brateren.atlantis.BuildConfig;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.MlKit.GraphicOverlay;
import com.brateren.atlantis.Utils.PermissionDialogView;
import com.google.android.material.textfield.TextInputLayout;
import com.googlecode.tesseract.android.TessBaseAPI;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import permission.auron.com.permissionhelper.PermissionResult;

/**
 * Serves as the ExpensesView the presenter reports to (onShowProgress, onSuccess, onError), as
 * Saripaar's listener for the form rules, as click listener for btnImageNumber, and as listener
 * for tap and remove events from the image grid adapter.
 */
public class ExpensesActivity extends BaseActivity implements ExpensesView, Validator.ValidationListener, View.OnClickListener, AddImagesGridViewAdapter.OnItemClickListener {

    public static String TAG = ExpensesActivity.class.getSimpleName();
    public static int ExpenseResult = 430;

    @BindView(R.id.tv_image)
    public TextView tvImage;
    @BindView(R.id.til_category)
    public TextInputLayout tilCategory;
    @BindView(R.id.sp_category)
    @NotEmpty
    public SingleSpinnerSearch spCategory;
    /**
     * The description needs at least 5 characters, so "Taxi" fails the rule and "Taxis" passes.
     */
    @BindView(R.id.et_description)
    @NotEmpty
    @Length(min = 5, message = "description  must be at least 5 characters.")
    public CustomEditText etDescription;
    @BindView(R.id.til_description)
    public TextInputLayout tilDescription;
    @BindView(R.id.et_til_travel_to_job_site)
    @NotEmpty
    public CustomEditText etTilTravelToJobSite;
    @BindView(R.id.et_travel_to_home)
    @NotEmpty
    public CustomEditText etTravelToHome;
    @BindView(R.id.til_travel_to_job_site)
    public TextInputLayout tilTravelToJobSite;
    /**
     * Holds the amount sent to the server. The user types it, the mileage watchers compute it, or
     * receipt OCR fills it; for the mileage category loadCategory disables it.
     */
    @BindView(R.id.et_amount)
    @NotEmpty
    public CustomEditText etAmount;
    @BindView(R.id.til_amount)
    public TextInputLayout tilAmount;
    @BindView(R.id.sp_payment)
    @NotEmpty
    public SingleSpinnerSearch spPayment;
    @BindView(R.id.til_payment)
    public TextInputLayout tilPayment;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.img_expenses)
    public ImageView imgExpenses;
    @BindView(R.id.progress_empty)
    public ProgressRelativeLayout progressEmpty;
    @BindView(R.id.linearLayout5)
    public LinearLayout linearLayout5;
    @BindView(R.id.graphic_overlay)
    public GraphicOverlay mGraphicOverlay;
    @BindView(R.id.btn_pan_number)
    public Button btnImageNumber;
    @BindView(R.id.til_til_travel_to_home)
    public TextInputLayout tilTilTravelToHome;
    @BindView(R.id.txt_amount_note)
    public TextView txt_amount_note;
    /**
     * Tesseract's data root: copyAssets writes the trained data into its tessdata subfolder, and
     * recognizeText passes the root to TessBaseAPI.init.
     */
    public String DATA_PATH;
    /**
     * A new engine is made for each recognition and ended in ocrTask.onPostExecute.
     */
    public TessBaseAPI baseApi;
    /**
     * The receipt image last given to setImage; ocrTask reads it on a background thread and then
     * shows it in imgExpenses.
     */
    public Bitmap finalBitmap;
    /**
     * Raw OCR output, which ocrTask splits into lines and words.
     */
    public String textScanned;
    public List<KeyPairBoolData> paymentList;
    public List<KeyPairBoolData> categoryList;
    /**
     * The spinner listeners replace these with the chosen item; until a choice is made their
     * values are empty, and onValidationSucceeded asks for a category or payment.
     */
    public KeyPairBoolData paymentData = new KeyPairBoolData();
    public KeyPairBoolData categoryData = new KeyPairBoolData();
    /**
     * Display labels for the options, read from the intent; the mileage label decides which form
     * fields show and which save rules apply.
     */
    public PaymentMethodDd paymentMethodDd;
    public CategoryDd categoryDd;
    public String shiftId;
    public Context context;
    @BindView(R.id.lv_main)
    public LinearLayout lvMain;
    @BindView(R.id.gridView)
    public ExpandableHeightGridView gridView;
    /**
     * The same list object backs the grid adapter, so every add or remove shows after
     * notifyDataSetChanged. sel_status true marks a file already on the server, false a local path
     * not yet uploaded.
     */
    public ArrayList<Img_items> images_list;
    /**
     * Rebuilt on every grid tap for the full-screen gallery.
     */
    public ArrayList<EDORImage> image_list_viewmode;
    /**
     * Server files of the expense, in the same order as the server images at the front of
     * images_list, so deleteImage can look up a file id by grid position.
     */
    public List<ExpenseFile> expenseFileList;
    /**
     * Images picked since the last successful save; onSuccess clears it.
     */
    public ArrayList<Img_items> images_list_new;
    public AddImagesGridViewAdapter addImagesGridViewAdapter;
    public Expense expense;
    public MenuItem menuItem;
    public ExpensesPresenter expensesPresenter;
    /**
     * The latest receipt or photo file; getExpensesParam attaches it as the expense file when it
     * is set.
     */
    public File fileImage;
    /**
     * Path of the preview image opened in full screen; init replaces the initial single space in
     * edit mode.
     */
    public String path = " ";
    public Validator validator;
    /**
     * True when the loaded expense's status is Approved; the save item is then hidden and the
     * preview image disabled.
     */
    public boolean isApproved;
    /**
     * Stored category and payment keys of the loaded expense, which loadCategory and loadPayment
     * match to preselect an option.
     */
    public String defaultCategory, defaultPayment;
    /**
     * Request code whose result crops a fresh file from createImageFile with startCropImageCustom.
     */
    public int REQUEST_CAMERA1 = 222;
    /**
     * Set while an image delete is being saved; onSuccess and onError both clear it.
     */
    public boolean flagDeleteimage = false;

    public ExpensesActivity() {
        new ocrTask();
        new copyTask();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = ExpensesActivity.this;
        // The extras must include category and payment_method, because init dereferences both
        // label objects; shift_id and the expense are read when present.
        Bundle bundle = getIntent().getExtras();
        categoryDd = bundle.getParcelable("category");
        paymentMethodDd = bundle.getParcelable("payment_method");
        shiftId = bundle.getString("shift_id");
        // The scan button only opens the image source choice; taps on the preview image go to
        // onClickExpenses instead.
        btnImageNumber.setOnClickListener(this);
        // Created before init, which fills it with the server files in edit mode.
        expenseFileList = new ArrayList<>();
        // A new expense starts at zero; in edit mode init later overwrites this with the stored
        // amount.
        etAmount.setText(String.valueOf(String.format("%.2f",0.0)));
        // Only an edit passes an Expense; its presence switches init, the preview tap and the save
        // into edit mode.
        if (bundle.containsKey(AppConstant.Expenses)) {
            expense = bundle.getParcelable(AppConstant.Expenses);
        }
        // From Android 10 the OCR data goes under the app's own external Pictures directory, on
        // earlier versions under the external cache directory; both paths end in the app name,
        // then Data, then OCR.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File dir = AtlantisApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir != null) {
                DATA_PATH = dir
                        .getAbsolutePath() + File.separator
                        + getResources().getString(R.string.app_name_) + File.separator + "Data" + File.separator + "OCR";
            }
        } else {
            DATA_PATH = getExternalCacheDir()
                    .getAbsolutePath() + File.separator
                    + getResources().getString(R.string.app_name_) + File.separator + "Data" + File.separator + "OCR";
        }
        init();
        // The watchers are added after init, so the stored miles that init writes in edit mode
        // leave the saved amount as it was; only later edits recompute it. Each watcher first
        // resets the amount to 0.00, so any case that sets nothing ends at zero.
        etTilTravelToJobSite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                etAmount.setText("0.00");
                double finalAmount = 0.0;
                // Worked example: job site 50 and home 60 give (50 - 40) * 0.58 = 5.80 plus (60 -
                // 40) * 0.58 = 11.60, so the amount reads 17.40.
                if (etTilTravelToJobSite.getText().length() > 0) {
                    double jobSiteMiles = 0;
                    if (Common_Utils.isNotNullOrEmpty(etTilTravelToJobSite.getText().toString())) {
                        // Text that is not a number, such as a lone "." typed into the field,
                        // counts as zero miles.
                        jobSiteMiles = parseNumber(etTilTravelToJobSite.getText().toString());
                    }
                    // Only the miles beyond the first 40 are paid, at 0.58 per mile
                    double every_mile_price = 0;
                    // Exactly 40 miles matches neither branch here, leaving the 0.00 written above
                    // and the note's visibility as it was.
                    if (jobSiteMiles > 40) {
                        every_mile_price = (jobSiteMiles - 40) * 0.58;
                        etAmount.setText(String.valueOf(String.format("%.2f",every_mile_price)));
                        txt_amount_note.setVisibility(View.GONE);
                    } else if (jobSiteMiles < 40) {
                        etAmount.setText(String.valueOf(String.format("%.2f",0.0f)));
                        txt_amount_note.setVisibility(View.VISIBLE);
                    }
                    // With the home field empty only the job-site part counts: 45 miles gives 5 *
                    // 0.58 = 2.90.
                    if (Common_Utils.isNotNullOrEmpty(etTravelToHome.getText().toString())) {
                        Double toHomeMiles = parseNumber(etTravelToHome.getText().toString());
                        if (jobSiteMiles > 40 && toHomeMiles > 40) {
                            double homeMilePrice = (toHomeMiles - 40) * 0.58;
                            finalAmount = every_mile_price + homeMilePrice;
                            etAmount.setText(String.valueOf(String.format("%.2f",finalAmount)));
                            txt_amount_note.setVisibility(View.GONE);
                        } else if (jobSiteMiles < 40 && toHomeMiles > 40) {
                            // Job site 30 and home 55 pay only the home leg: 15 * 0.58 = 8.70.
                            double homeMilePrice = (toHomeMiles - 40) * 0.58;
                            finalAmount = 0.0 + homeMilePrice;
                            etAmount.setText(String.valueOf(String.format("%.2f",finalAmount)));
                            txt_amount_note.setVisibility(View.GONE);
                        } else if (jobSiteMiles < 40 && toHomeMiles < 40) {
                            etAmount.setText(String.valueOf(String.format("%.2f",0.0f)));
                            txt_amount_note.setVisibility(View.VISIBLE);

                        } else if (toHomeMiles == 40 && jobSiteMiles > 40) {
                            finalAmount = (jobSiteMiles - 40) * 0.58;
                            etAmount.setText(String.valueOf(String.format("%.2f",finalAmount)));

                        } else if (toHomeMiles == 40 && jobSiteMiles >= 41) {
                            etAmount.setText(String.valueOf(String.format("%.2f",0.0f)));
                        } else if (jobSiteMiles == 40 && toHomeMiles >= 40) {
                            finalAmount = (toHomeMiles - 40) * 0.58;
                            etAmount.setText(String.valueOf(String.format("%.2f",finalAmount)));
                        } else if (jobSiteMiles == 40 && toHomeMiles <40) {
                            etAmount.setText(String.valueOf(String.format("%.2f",0.0f)));
                        } else {
                            finalAmount = every_mile_price;
                        }
                    } else {
                        finalAmount = every_mile_price;
                    }
                    if (!String.valueOf(finalAmount).contains("0.00")) {
                        String.valueOf(finalAmount).contains("0.0");
                    }
                }
            }
        });
        etTravelToHome.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                etAmount.setText("0.00");
                double finalAmmount = 0.0;
                // This watcher reads both fields itself; for example home 45 with job site 30
                // gives 5 * 0.58 = 2.90.
                if (etTravelToHome.getText().length() > 0) {
                    Double jobsiteMiles = 0.0;
                    Double toHomeMiles = 0.0;
                    if (Common_Utils.isNotNullOrEmpty(etTilTravelToJobSite.getText().toString())) {
                        jobsiteMiles = parseNumber(etTilTravelToJobSite.getText().toString());
                    }
                    if (Common_Utils.isNotNullOrEmpty(etTravelToHome.getText().toString())) {
                        toHomeMiles = parseNumber(etTravelToHome.getText().toString());
                    }

                    // Both legs above 40: job site 42 and home 43 give 2 * 0.58 + 3 * 0.58 = 2.90.
                    if (jobsiteMiles > 40 && toHomeMiles > 40) {
                        double every_mile_price = (jobsiteMiles - 40) * 0.58;
                        double homeMilePrice = (toHomeMiles - 40) * 0.58;
                        finalAmmount = every_mile_price + homeMilePrice;
                        etAmount.setText(String.valueOf(String.format("%.2f",finalAmmount)));
                        txt_amount_note.setVisibility(View.GONE);
                    } else if (toHomeMiles > 40) {
                        double homeMilePrice = (toHomeMiles - 40) * 0.58;
                        finalAmmount = homeMilePrice;
                        etAmount.setText(String.valueOf(String.format("%.2f",finalAmmount)));
                        txt_amount_note.setVisibility(View.GONE);
                    } else if (toHomeMiles < 40 && jobsiteMiles < 40) {
                        etAmount.setText(String.valueOf(String.format("%.2f",0.0f)));
                        txt_amount_note.setVisibility(View.VISIBLE);
                    } else if (toHomeMiles < 40 && jobsiteMiles > 40) {
                        finalAmmount = (jobsiteMiles - 40) * 0.58;
                        etAmount.setText(String.valueOf(String.format("%.2f",finalAmmount)));
                        txt_amount_note.setVisibility(View.GONE);
                    } else if (toHomeMiles > 40 && jobsiteMiles == 40) {
                        finalAmmount = (toHomeMiles - 40) * 0.58;
                        etAmount.setText(String.valueOf(String.format("%.2f",finalAmmount)));
                        txt_amount_note.setVisibility(View.VISIBLE);
                    } else if (toHomeMiles < 40 && jobsiteMiles == 40) {
                        etAmount.setText(String.valueOf(String.format("%.2f",0.0f)));
                        txt_amount_note.setVisibility(View.VISIBLE);
                    } else if (toHomeMiles == 40 && jobsiteMiles >= 40) {
                        finalAmmount = (jobsiteMiles - 40) * 0.58;
                        etAmount.setText(String.valueOf(String.format("%.2f",finalAmmount)));
                    } else if (toHomeMiles == 40 && jobsiteMiles < 40) {
                        etAmount.setText(String.valueOf(String.format("%.2f",0.0f)));
                    }
                } else if (parseNumber(etTilTravelToJobSite.getText().toString()) > 40) {
                    // Reached when the home field is cleared: job site 52 alone gives 12 * 0.58 =
                    // 6.96.
                    finalAmmount = (parseNumber(etTilTravelToJobSite.getText().toString()) - 40) * 0.58;
                    etAmount.setText(String.valueOf(String.format("%.2f",finalAmmount)));
                    txt_amount_note.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shared by both mileage watchers and the non-mileage amount check; an empty string also gives
     * 0, and Double.parseDouble ignores leading and trailing whitespace.
     */
    private static double parseNumber(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Builds the grid adapter and option lists, fills the form from the expense when editing, then
     * loads the spinners and creates the validator and presenter. It needs context, categoryDd,
     * paymentMethodDd and expense from onCreate.
     */
    public final void init() {
        paymentList = new ArrayList<>();
        categoryList = new ArrayList<>();
        images_list = new ArrayList<>();
        new ArrayList<>();
        images_list_new = new ArrayList<>();
        new ArrayList<>();
        addImagesGridViewAdapter = new AddImagesGridViewAdapter(context, R.layout.grid_image_item_layout, images_list, "edit");
        gridView.setAdapter(addImagesGridViewAdapter);
        gridView.setExpanded(true);
        addImagesGridViewAdapter.notifyDataSetChanged();
        addImagesGridViewAdapter.setOnItemClickListener(this);

        // The order of the options here fixes the ids 1 to 5 that loadCategory assigns; the
        // payment list below gets ids 1 to 3 the same way.
        List<ExpensesSelection> categorySelections = new ArrayList<>();
        categorySelections.add(new ExpensesSelection(categoryDd.getFoodDrinks(), "food_&_drinks"));
        categorySelections.add(new ExpensesSelection(categoryDd.getTransportation(), "transportation"));
        categorySelections.add(new ExpensesSelection(categoryDd.getMaterials(), "materials"));
        categorySelections.add(new ExpensesSelection(categoryDd.getMileage(), "mileage"));
        categorySelections.add(new ExpensesSelection(categoryDd.getOther(), "other"));

        List<ExpensesSelection> paymentSeleciton = new ArrayList<>();
        paymentSeleciton.add(new ExpensesSelection(paymentMethodDd.getCash(), "cash"));
        paymentSeleciton.add(new ExpensesSelection(paymentMethodDd.getCompanyCc(), "company_cc"));
        paymentSeleciton.add(new ExpensesSelection(paymentMethodDd.getPersonalCc(), "personal_cc"));

        // Shown around the form fill and hidden again right after it.
        Common_Utils.showProgress(context);

        // Edit mode fills the form and the grid from the loaded expense; a new expense only sets
        // the title.
        if (expense != null) {
            toolbar.setTitle("Update Expense");
            etDescription.setText(expense.getDescription());
            etAmount.setText(expense.getAmount());
            defaultCategory = expense.getCategory();
            if (Common_Utils.isNotNullOrEmpty(expense.getJobsiteMiles())) {
                etTilTravelToJobSite.setText(expense.getJobsiteMiles());
            }
            if (Common_Utils.isNotNullOrEmpty(expense.getHomeMiles())) {
                etTravelToHome.setText(expense.getHomeMiles());
            }
            defaultPayment = expense.getPaymentMethod();
            if (expense.getExpenseFiles() != null && !expense.getExpenseFiles().isEmpty()) {
                expenseFileList.addAll(expense.getExpenseFiles());

                for (int i = 0; i < expense.getExpenseFiles().size(); i++) {
                    Img_items img_items = new Img_items();
                    String imagePath = expense.getExpenseFiles().get(i).getImagePath();
                    img_items.setStr_imgurl(imagePath == null ? "" : imagePath.replace("\\", ""));
                    img_items.setSel_status(true);
                    images_list.add(img_items);
                }
            }

            // The image strip shows only when at least one image exists; the same rule is
            // reapplied after every add, remove and refresh.
            if (images_list.size() >= 1) {
                lvMain.setVisibility(View.VISIBLE);
            } else {
                lvMain.setVisibility(View.GONE);
            }
            gridViewSetting(gridView);
            addImagesGridViewAdapter.notifyDataSetChanged();
            // The last attached file becomes the preview image and the target of full-screen
            // viewing. The path is empty when there are no files or the last one has no path.
            path = images_list.isEmpty() ? "" : images_list.get(images_list.size() - 1).getStr_imgurl();
            if (Common_Utils.isNotNullOrEmpty(path)) {
                Common_Utils.getImageFromServer(imgExpenses, path, R.drawable.image_default);
            }

            // Status matching ignores case. menuItem may still be null here, which is why
            // onCreateOptionsMenu repeats the check.
            isApproved = Common_Utils.isNotNullOrEmpty(expense.getStatus()) && expense.getStatus().equalsIgnoreCase("Approved");
            if (isApproved) {
                if (menuItem != null) {
                    menuItem.setVisible(false);
                }
                imgExpenses.setEnabled(false);
            }
        } else {
            toolbar.setTitle("Add Expense");
        }
        Common_Utils.hideProgress();

        for (int i = 0; i < categorySelections.size(); i++) {
            String finalStr = "getSelectedValuues: " + categorySelections.get(i).getName();
            String finalStr2 = "getSelectedValuues: " + categoryDd.getMileage();
        }

        // Must come after the edit-mode block, which sets defaultCategory and defaultPayment for
        // preselection.
        loadCategory(categorySelections);

        loadPayment(paymentSeleciton);
        // Validation reports back to this activity's onValidationSucceeded and onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);

        expensesPresenter = new ExpensesPresenterImpl(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_expenses;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.submission_menu, menu);
        menuItem = menu.findItem(R.id.action_save);
        // init may run before this menu exists, so the approved check is repeated here once
        // menuItem is set.
        if (isApproved) {
            menuItem.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save only starts validation; the request itself is sent from onValidationSucceeded. Home
        // follows the same exit rules as the back key.
        int id = item.getItemId();
        switch (id) {
            case R.id.action_save:
                validator.validate();
                return true;
            case android.R.id.home:
                if (checkImagesOne()) {
                    showAlertAPICall();
                } else if (checkImages()) {
                    showAlert();
                } else {
                    finish();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The mandatory-image rule is checked before the unsaved-image one, so a mileage edit
        // whose images are all local is kept on screen rather than offered a discard.
        if (checkImagesOne()) {
            showAlertAPICall();
        } else if (checkImages()) {
            showAlert();
        } else {
            finish();
        }
    }

    @OnClick({R.id.img_expenses, R.id.img_expenses1})
    public void onClickExpenses() {
        // Full-screen viewing is offered only in edit mode. The path points to the last server
        // file, or to "" when there is none. A new expense's receipt is scanned instead: photo,
        // crop, clean-up, then OCR of its total.
        if (Common_Utils.handleMultipleClick()) {
            if (expense != null) {
                Intent mIntentFullScreenActivity = new Intent(ExpensesActivity.this, FullScreenActivity.class);
                mIntentFullScreenActivity.putExtra("BitmapImage", path);
                startActivity(mIntentFullScreenActivity);
            } else {
                selectImageExpenses();
            }
        }
    }

    public boolean checkImages() {
        if (images_list != null && images_list.size() > 0) {
            for (int i = 0; i < images_list.size(); i++) {
                if (!images_list.get(i).getStr_imgurl().replace("\\", "").contains("https://")) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean checkImagesOne() {
        String expenseIdStatus = "";
        if (expense != null) {
            expenseIdStatus = String.valueOf(expense.getId());
        }
        if (categoryDd != null && categoryDd.getMileage().equalsIgnoreCase(categoryData.getName())) {
            if (expense != null && Common_Utils.isNotNullOrEmpty(expenseIdStatus)) {
                if (images_list != null && images_list.size() == 0) {
                    return true;
                } else if (images_list != null && images_list.size() == 1) {
                    for (int i = 0; i < images_list.size(); i++) {
                        if (!images_list.get(i).getStr_imgurl().replace("\\", "").contains("https://")) {
                            return true;
                        }
                    }
                } else if (images_list != null && images_list.size() > 0) {
                    int cnt = 0;
                    for (int i = 0; i < images_list.size(); i++) {
                        if (!images_list.get(i).getStr_imgurl().replace("\\", "").contains("https://")) {
                            cnt = cnt + 1;
                            if (cnt == images_list.size()) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Shown for unsaved local images: Yes leaves without uploading them, No keeps the screen.
     * Tapping outside the dialog does not cancel it.
     */
    public void showAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage("Expense images not saved. Do you want to exit a screen?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Has only an Okay button, which closes the dialog, so the user stays until an image is saved.
     */
    public void showAlertAPICall() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage("Expense image is mandatory field. Please upload the expense image and save the expense before leaving. ");
        builder.setCancelable(false);
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Posts the launch 700 ms later on the main thread; the result arrives as
     * REQUEST_MULTIPLE_GALLERY_IMAGE, where each attachment path becomes a local grid image.
     */
    public final void selectGalleryImage() {
        new Handler().postDelayed(() -> {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(ExpensesActivity.this, CommentWithMultipleImageActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, CommentWithMultipleImageActivity.REQUEST_MULTIPLE_GALLERY_IMAGE);
        }, 700);
    }

    /**
     * Rebuilds categoryList with 1-based ids and passes the index of the option whose value equals
     * defaultCategory, or -1 when none matches; if several match, the last one wins. The listener
     * keeps the selected item in categoryData and switches the form between the mileage and
     * regular layouts.
     */
    public final void loadCategory(List<ExpensesSelection> list) {
        if (categoryList != null && !categoryList.isEmpty()) {
            categoryList.clear();
        }
        int selectedIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            String finalStr = "getSelectedValuuesss: " + list.get(i).getName();
            String finalStr2 = "getSelectedValuuesss1: " + list.get(i).getValue();
        }
        for (int i = 0; i < list.size(); i++) {
            KeyPairBoolData pairData = new KeyPairBoolData();
            pairData.setId(i + 1);
            pairData.setName(list.get(i).getName());
            pairData.setValues(list.get(i).getValue());
            String checkedString = list.get(i).getValue();
            pairData.setSelected(false);
            // Matching uses the option value, not its label, and ignores case.
            if (Common_Utils.isNotNullOrEmpty(defaultCategory) && defaultCategory.equalsIgnoreCase(checkedString)) {
                selectedIndex = i;
            }
            categoryList.add(pairData);
        }
        spCategory.setItems(categoryList, false, selectedIndex, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                // Only the first selected item is used.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        categoryData = items.get(i);
                        // For mileage the miles fields show, the images label gains an asterisk
                        // and the amount is locked, since the watchers fill it; other categories
                        // hide the miles fields, unlock the amount and hide the note.
                        if (categoryDd.getMileage().equalsIgnoreCase(categoryData.getName())) {
                            tilTravelToJobSite.setVisibility(View.VISIBLE);
                            tilTilTravelToHome.setVisibility(View.VISIBLE);
                            tvImage.setText("Expense Images* ");
                            etAmount.setEnabled(false);
                        } else {
                            tilTravelToJobSite.setVisibility(View.GONE);
                            tilTilTravelToHome.setVisibility(View.GONE);
                            tvImage.setText("Expense Images ");
                            etAmount.setEnabled(true);
                            txt_amount_note.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * Works like loadCategory for the payment options, with defaultPayment for preselection; the
     * choice is kept in paymentData for getExpensesParam.
     */
    public final void loadPayment(List<ExpensesSelection> list) {
        if (paymentList != null && !paymentList.isEmpty()) {
            paymentList.clear();
        }
        for (int i = 0; i < list.size(); i++) {

        }
        int selectedIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            KeyPairBoolData pairData = new KeyPairBoolData();
            pairData.setId(i + 1);
            pairData.setName(list.get(i).getName());
            pairData.setValues(list.get(i).getValue());
            String checkedString = list.get(i).getValue();
            pairData.setSelected(false);
            if (Common_Utils.isNotNullOrEmpty(defaultPayment) && defaultPayment.equalsIgnoreCase(checkedString)) {
                selectedIndex = i;
            }
            paymentList.add(pairData);
        }
        spPayment.setItems(paymentList, false, selectedIndex, new SpinnerListener() {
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

    /**
     * Runs once Saripaar's rules pass and checks, in order, the category and then, for mileage,
     * both miles fields, the payment, a non-empty amount and at least one image. Other categories
     * need a payment and an amount above zero. Each failure shows one toast and stops; success
     * calls onSaveExpenses with getExpensesParam and an empty file id.
     */
    @Override
    public void onValidationSucceeded() {
        if (Common_Utils.isNotNullOrEmpty(categoryData.getValues())) {
            if (categoryDd.getMileage().equalsIgnoreCase(categoryData.getName())) {
                if (Common_Utils.isNotNullOrEmpty((etTilTravelToJobSite).getText().toString())) {
                    if (Common_Utils.isNotNullOrEmpty((etTravelToHome).getText().toString())) {
                        if (Common_Utils.isNotNullOrEmpty(paymentData.getValues())) {
                            String amount = etAmount.getText().toString();
                            if (Common_Utils.isNotNullOrEmpty(amount)) {
                                try {
                                    double check_amount = Double.valueOf(amount);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // images_list is created in init and never set back to null. An
                                // empty image list stops the save.
                                if (images_list != null && !images_list.isEmpty()) {
                                    // In the mileage branch the save item is disabled while the
                                    // request runs; onSuccess and onError enable it again.
                                    if (Common_Utils.handleMultipleClick()) {
                                        if (menuItem != null) {
                                            menuItem.setEnabled(false);
                                        }
                                        expensesPresenter.onSaveExpenses(getExpensesParam(), "");
                                    }
                                } else {
                                    Common_Utils.showToast("Image/Screenshot of the trip on Google/Apple Map is required.");
                                }
                            } else {
                                Common_Utils.showToast("Amount should be greater than 0.");
                            }
                        } else {
                            Common_Utils.showToast("Please select payment mode");
                        }
                    } else {
                        Common_Utils.showToast("Please enter home miles");
                    }
                } else {
                    Common_Utils.showToast("Please enter jobsite miles");
                }
            } else {
                if (Common_Utils.isNotNullOrEmpty(paymentData.getValues())) {
                    String amount = etAmount.getText().toString();
                    // The zero check parses the text, so "0", "0.0" and "0.00" are all rejected.
                    if (Common_Utils.isNotNullOrEmpty(amount) && parseNumber(amount) > 0) {
                        if (Common_Utils.handleMultipleClick()) {
                            expensesPresenter.onSaveExpenses(getExpensesParam(), "");
                        }
                    } else {
                        Common_Utils.showToast("Amount should be greater than 0.");
                    }
                } else {
                    Common_Utils.showToast("Please select payment mode");
                }
            }
        } else {
            Common_Utils.showToast("Please select category");
        }
    }

    /**
     * Rule failures are handed to Common_Utils.showError, and no request is sent.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        Common_Utils.showError(this, errors);
    }

    /**
     * Called by the presenter when a request starts; onSuccess and onError switch progressEmpty
     * back to its content.
     */
    @Override
    public void onShowProgress() {
        progressEmpty.showLoading();
    }

    @Override
    public void onSuccess(Expense expense) {
        // The save item is enabled again for either kind of request.
        if (menuItem != null) {
            menuItem.setEnabled(true);
        }
        progressEmpty.showContent();
        String str_result = "onSuccess: " + expense.toString();
        Common_Utils.hideProgress();
        // images_list_new only tracks picks since the last save, so it is emptied on every
        // success.
        if (!images_list_new.isEmpty()) {
            images_list_new.clear();
        }
        // flagDeleteimage is set only by getExpensesImageRemoveParam. A success after an image
        // delete therefore rebuilds the grid from the server response, keeps unsaved local images
        // after the server ones, and stays on the screen, while a plain save returns RESULT_OK
        // and closes.
        if (flagDeleteimage == true) {
            flagDeleteimage = false;
            // Worked example: grid [A, B, C] with A and B on the server and C local; after
            // deleting B, if the response lists only A, the grid becomes [A, C] and
            // expenseFileList [A], so server files still come first and line up with
            // expenseFileList.
            ArrayList<Img_items> localImages = new ArrayList<>();
            for (Img_items item : images_list) {
                if (!item.isSel_status()) {
                    localImages.add(item);
                }
            }
            if (!images_list.isEmpty()) {
                images_list.clear();
            }
            if (!expenseFileList.isEmpty()) {
                expenseFileList.clear();
            }
            if (expense != null && expense.getExpenseFiles() != null) {
                for (int i = 0; i < expense.getExpenseFiles().size(); i++) {
                    if (Common_Utils.isNotNullOrEmpty(expense.getExpenseFiles().get(i).getImagePath())) {
                        Img_items img_items = new Img_items();
                        img_items.setStr_imgurl(expense.getExpenseFiles().get(i).getImagePath().replace("\\", ""));
                        img_items.setSel_status(true);
                        images_list.add(img_items);
                    }
                }
                gridViewSetting(gridView);
                expenseFileList.addAll(expense.getExpenseFiles());
            }
            images_list.addAll(localImages);
            gridViewSetting(gridView);
            if (images_list.size() >= 1) {
                lvMain.setVisibility(View.VISIBLE);
            } else {
                lvMain.setVisibility(View.GONE);
            }
            addImagesGridViewAdapter.notifyDataSetChanged();
        } else {
            Common_Utils.hideProgress();
            // A plain create or update reports RESULT_OK to the caller before closing.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Clears the delete flag so the next success counts as a plain save; the grid keeps its
     * current items.
     */
    @Override
    public void onError(String message) {
        if (menuItem != null) {
            menuItem.setEnabled(true);
        }
        progressEmpty.showContent();
        Common_Utils.hideProgress();
        Common_Utils.showToast(message);
        flagDeleteimage = false;
    }

    /**
     * Builds the same form fields as getExpensesParam but with no files, and sets flagDeleteimage;
     * deleteImage passes the file id to onSaveExpenses separately. Any other use would make the
     * next success keep the screen open.
     */
    public final ExpensesParam getExpensesImageRemoveParam(String id) {
        ExpensesParam expensesParam = new ExpensesParam();
        expensesParam.setDescription(etDescription.getText().toString());
        expensesParam.setCategory(categoryData.getValues());
        // Miles are sent only for the mileage category.
        if (categoryDd.getMileage().equalsIgnoreCase(categoryData.getName())) {
            expensesParam.setJobsite_miles(etTilTravelToJobSite.getText().toString());
            expensesParam.setHome_miles(etTravelToHome.getText().toString());
        }
        expensesParam.setPayment_method(paymentData.getValues());
        expensesParam.setAmount((etAmount.getText().toString()));
        expensesParam.setShiftId(shiftId);
        flagDeleteimage = true;
        if (expense != null) {
            expensesParam.setExpensesId(String.valueOf(expense.getId()));
        }
        return expensesParam;
    }

    /**
     * Gathers the form into an ExpensesParam for create or update: the id is set only when
     * editing, fileImage goes in as the single expense file when present, and every local grid
     * image goes into the files list.
     */
    public final ExpensesParam getExpensesParam() {
        ExpensesParam expensesParam = new ExpensesParam();
        expensesParam.setDescription(etDescription.getText().toString());
        expensesParam.setCategory(categoryData.getValues());

        if (categoryDd.getMileage().equalsIgnoreCase(categoryData.getName())) {
            expensesParam.setJobsite_miles(etTilTravelToJobSite.getText().toString());
            expensesParam.setHome_miles(etTravelToHome.getText().toString());
        }
        expensesParam.setPayment_method(paymentData.getValues());
        expensesParam.setAmount((etAmount.getText().toString()));
        expensesParam.setShiftId(shiftId);
        File file = null;
        if (fileImage != null) {
            file = fileImage;
            expensesParam.setExpensesFile(file);
        } else {
            file = new File(path);
        }
        // Only images not yet uploaded to the server are sent as files
        List<File> files = new ArrayList<>();
        if (!images_list.isEmpty()) {
            for (int i = 0; i < images_list.size(); i++) {
                if (!images_list.get(i).isSel_status()) {
                    files.add(new File(images_list.get(i).getStr_imgurl()));
                }
            }
        }

        // An empty list is not set, so a save with only server images sends no files.
        if (!files.isEmpty())
            expensesParam.setFiles(files);
        if (expense != null) {
            expensesParam.setExpensesId(String.valueOf(expense.getId()));
        }
        return expensesParam;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Crop results are handled for any result code, so a crop error reaches its branch.
        if (resultCode == RESULT_OK || requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // CropImage.getActivityResult reads the crop outcome from data; only RESULT_OK and the
            // library's error code are handled, so a cancelled crop is ignored.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri;
                    resultUri = result.getUri();
                    try {
                        // fileImage points at the cropped file first; if the cleaned image later
                        // reaches setImage, it is replaced by the file that createDirExpenses
                        // writes.
                        fileImage = new File(resultUri.getPath());
                        System.out.println("++++++ fileImage " + fileImage);
                        // The cropped receipt is cleaned up first; it comes back under
                        // IMAGE_PATH_POS and goes on to setImage.
                        imageBinarization(resultUri.getPath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    result.getError();
                    Common_Utils.showToast("Unable to crop image");
                }
            } else if (requestCode == 400) {
                String path = data.getStringExtra("image-path");
                System.out.println("camera " + path);
                if (path == null) {
                    return;
                }
                try {
                    File file = createImageFile();
                    String fPath = file.getAbsolutePath();
                    fileImage = new File(fPath);

                    Img_items img_items = new Img_items();
                    img_items.setStr_imgurl(String.valueOf(fileImage));
                    img_items.setStr_postion(String.valueOf(fileImage));
                    img_items.setSel_status(false);
                    images_list.add(img_items);
                    if (images_list.size() >= 1) {
                        lvMain.setVisibility(View.VISIBLE);
                    } else {
                        lvMain.setVisibility(View.GONE);
                    }
                    addImagesGridViewAdapter.notifyDataSetChanged();
                    setImage(getRotatedExpensesBitmap(fPath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == SELECT_FILE_OCR) {
                Uri imageUri;
                boolean isCamera = true;
                if (data != null && data.getData() != null) {
                    String action = data.getAction();
                    isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                }

                if (isCamera) {
                    imageUri = getOutputFileUri();
                    if (imageUri == null) {
                        return;
                    }
                    startCropImage(imageUri);
                } else {
                    imageUri = data.getData();
                    if (imageUri == null) {
                        return;
                    }

                    startCropImage(imageUri);
                }
            } else if (requestCode == Binarization.IMAGE_PATH_POS) {
                Bundle bundle = data.getExtras();
                String imagePath = bundle.getString("BitmapImage");
                Bitmap bm = getRotatedExpensesBitmap(imagePath);
                setImage(bm);
            } else if (requestCode == REQUEST_CAMERA1) {
                try {
                    File file = createImageFile();
                    String fPath = file.getAbsolutePath();
                    startCropImageCustom(fPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == SELECT_FILE) {
                try {
                    Uri selectedImage = null;
                    selectedImage = data == null ? null : data.getData();
                    if (selectedImage == null) {
                        return;
                    }
                    startCropImage(selectedImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == MultipleImageSelectionActivity.INTENT_REQUEST_GET_IMAGES_MT) {
                ArrayList<String> list = data.getStringArrayListExtra("image_list");
                System.out.println("data" + data.toString());
                if (list == null) {
                    return;
                }
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        String img_str = list.get(i).toString();
                        Img_items img_items = new Img_items();
                        img_items.setStr_imgurl(String.valueOf(list.get(i).toString()));
                        img_items.setStr_postion(String.valueOf(list.get(i).toString()));
                        img_items.setSel_status(false);
                        images_list_new.add(img_items);
                        images_list.add(img_items);

                    }
                    setImageInList(images_list);
                }
            } else if (requestCode == CommentWithMultipleImageActivity.REQUEST_MULTIPLE_GALLERY_IMAGE) {
                TicketItemParam ticketItemParam = data.getParcelableExtra("msgcameraimage");
                if (ticketItemParam != null) {
                    if (ticketItemParam.getAttachment() != null) {
                        for (int i = 0; i < ticketItemParam.getAttachment().size(); i++) {
                            String img_str = ticketItemParam.getAttachment().get(i).getPath();
                            Img_items img_items = new Img_items();
                            img_items.setStr_imgurl(String.valueOf(img_str));
                            img_items.setStr_postion(String.valueOf(img_str));
                            img_items.setSel_status(false);
                            images_list_new.add(img_items);
                            images_list.add(img_items);
                        }
                    }
                }
                setImageInList(images_list);
            }
        }
    }

    /**
     * The parameter shadows the field and callers pass images_list itself. Shows the strip only
     * when it has images, then resizes and refreshes the grid.
     */
    public final void setImageInList(ArrayList<Img_items> images_list) {
        if (images_list.size() >= 1) {
            lvMain.setVisibility(View.VISIBLE);
        } else {
            lvMain.setVisibility(View.GONE);
        }
        gridViewSetting(gridView);
        addImagesGridViewAdapter.notifyDataSetChanged();
    }

    /**
     * Lays all images out in one row, one column per image, each 170 dp wide. With 3 images at
     * density 2.0 the grid is 3 * 170 = 510 dp, or 1020 px, wide with 340 px columns; with no
     * images its width is 0.
     */
    public final void gridViewSetting(GridView gridView) {
        int size = images_list.size();
        int width = (int) (170 * size);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float density = metrics.density;
        int gridWidth = (int) (width * density);
        int columnWidth = (int) (170 * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (gridWidth, LinearLayout.LayoutParams.MATCH_PARENT);

        gridView.setLayoutParams(params);
        gridView.setColumnWidth(columnWidth);
        gridView.setHorizontalSpacing(2);
        gridView.setStretchMode(GridView.STRETCH_SPACING);
        gridView.setNumColumns(size);
        gridView.setSelected(true);
    }

    /**
     * Starts CropImages with request 400. The second aspect pair replaces the first under the same
     * keys, so the cropper receives 3:4.
     */
    public void startCropImageCustom(String imagePath) {
        System.out.println("start " + imagePath);
        Intent i = new Intent(ExpensesActivity.this, CropImages.class);
        i.putExtra("image-path", imagePath);

        i.putExtra("scale", true);

        i.putExtra("aspectX", 2);
        i.putExtra("aspectY", 2);

        i.putExtra("aspectX", 3);
        i.putExtra("aspectY", 4);

        i.putExtra("outputX", 128);
        i.putExtra("outputY", 128);
        startActivityForResult(i, 400);
    }

    /**
     * Ignores a null bitmap. Otherwise it stores the bitmap, saves it through createDirExpenses as
     * fileImage and starts the OCR tasks; hideProgress runs as soon as they are queued, not when
     * OCR ends. An exception is printed and the remaining steps are skipped.
     */
    public final void setImage(Bitmap bitmap) {
        if (bitmap != null) {
            finalBitmap = bitmap;
            try {
                fileImage = createDirExpenses(finalBitmap);
                runTextRecognition(finalBitmap);
                Common_Utils.hideProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decodes the file at path as ARGB_8888 and returns null when it cannot be read;
     * try-with-resources closes the stream.
     */
    @Override
    public Bitmap getBitmap(String path) {
        Bitmap bitmap = null;
        try {
            File f = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            try (FileInputStream fis = new FileInputStream(f)) {
                bitmap = BitmapFactory.decodeStream(fis, null, options);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Runs on ocrTask's background thread and blocks while Tesseract reads finalBitmap with the
     * English data under DATA_PATH; the text goes to textScanned for onPostExecute.
     */
    public final void recognizeText() throws Exception {
        baseApi = new TessBaseAPI();
        baseApi.init(DATA_PATH, "eng", 0);
        baseApi.setDebug(BuildConfig.DEBUG);
        baseApi.setImage(finalBitmap);

        textScanned = baseApi.getUTF8Text();
    }

    /**
     * Runs recognizeText off the main thread, then on the main thread scans the text for a total
     * and writes it into etAmount; runTextRecognition starts it.
     */
    public class ocrTask extends AsyncTask<Void, Void, Void> {
        /**
         * Filled in onPreExecute on the main thread before the background work begins.
         */
        public List<String> totalList = new ArrayList<>();

        private ocrTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Spellings of "total" as the OCR may read them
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
        public Void doInBackground(Void... params) {
            try {
                recognizeText();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // With no text the engine is ended, and neither the amount nor the preview changes.
            if (!Common_Utils.isNotNullOrEmpty(textScanned)) {
                if (baseApi != null) {
                    baseApi.end();
                }
                return;
            }
            // Take the largest number that follows a "total" word on its line
            StringTokenizer tokenizer = new StringTokenizer(textScanned, "\n");
            // Holds the largest total found so far across all lines, so a larger total on a later
            // line wins.
            double previousString = 0;
            while (tokenizer.hasMoreTokens()) {
                String string = tokenizer.nextToken();
                StringTokenizer tokenizer1 = new StringTokenizer(string, " ");
                // Reset for each line: only numbers after a total word on the same line count.
                boolean isCheck = false;
                while (tokenizer1.hasMoreTokens()) {
                    String nextToken = tokenizer1.nextToken().toLowerCase();
                    System.out.println("----- text scan -------" + nextToken);
                    // A token counts as a number only if it is all digits, optionally followed by
                    // one dot-and-digit group, so "12.50" matches while "$12.50" or "12,50" do not.
                    // Forms like "1.2.3" are not accepted.
                    boolean isMath = nextToken.matches("\\d+(\\.\\d+)?") || nextToken.matches("\\d+");
                    // Worked example: the lines "Subtotal 20.00" and "Total 12.50 14.00" give
                    // 14.0. The first word contains "sub" and is skipped; "total" sets the check,
                    // then the amount rises from 12.5 to 14.0. String.valueOf writes 14.00 as
                    // 14.0.
                    if (isCheck && isMath) {
                        System.out.println("----- text match -------" + nextToken);
                        double current = Double.parseDouble(nextToken);
                        if (current > previousString) {
                            previousString = current;
                        }
                        etAmount.setText(String.valueOf(previousString));
                    }
                    // A word matches when it contains any listed spelling and not "sub"; once
                    // matched, isCheck stays true for the rest of the line.
                    for (String s : totalList) {
                        if (!nextToken.contains("sub") && nextToken.contains(s.toLowerCase())) {
                            isCheck = true;
                            break;
                        }
                    }

                }
            }

            if (finalBitmap != null)
                imgExpenses.setImageBitmap(finalBitmap);
            else
                getBitmap(path);
            // The engine is ended after each run; recognizeText makes a new one the next time.
            if (baseApi != null) {
                baseApi.end();
            }
        }
    }

    /**
     * Runs copyAssets off the main thread; onPostExecute only prints a marker.
     */
    public class copyTask extends AsyncTask<Void, Void, Void> {
        private copyTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            System.out.println("done-----------------");
        }

        @Override
        public Void doInBackground(Void... params) {
            copyAssets();
            return null;
        }
    }

    /**
     * Copies each file from the trainneddata asset folder into DATA_PATH/tessdata/, the folder
     * Tesseract reads.
     */
    public final void copyAssets() {
        AssetManager assetManager = getAssets();
        String[] files = null;
        try {
            files = assetManager.list("trainneddata");
        } catch (IOException e) {
        }
        for (String filename : files) {
            InputStream in = null;
            OutputStream out = null;

            String outDir = DATA_PATH + "/tessdata/";

            // Each asset keeps its file name under the tessdata folder.
            File outFile = new File(outDir, filename);

            // Files that already exist are not copied again, so a changed asset with the same name
            // will not overwrite an older copy. A failed copy is closed and deleted, so the next
            // run copies it again.
            if (!outFile.exists())
                try {

                    in = assetManager.open("trainneddata/" + filename);
                    (new File(outDir)).mkdirs();

                    // The output is opened only after mkdirs has created the folders, since
                    // FileOutputStream throws FileNotFoundException when the parent folder is
                    // missing.
                    out = new FileOutputStream(outFile);

                    copyFile(in, out);
                    in.close();
                    in = null;
                    out.flush();
                    out.close();
                    out = null;
                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        if (in != null) in.close();
                        if (out != null) out.close();
                    } catch (IOException ignored) {
                    }
                    outFile.delete();
                }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; it closes neither stream, which copyAssets
     * does instead.
     */
    public final void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * The OCR data is copied out of the assets, then ocrTask reads finalBitmap; AsyncTask runs the
     * two one after the other.
     */
    public final void runTextRecognition(Bitmap bitmap) throws IOException {
        new copyTask().execute();
        new ocrTask().execute();
    }

    @Override
    public int getActivityTitle() {
        return R.string.expenses;
    }

    /**
     * btnImageNumber asks for camera and storage permissions, then opens the choice between camera
     * and gallery.
     */
    @Override
    public void onClick(View v) {
        if (v == btnImageNumber)
            if (Common_Utils.handleMultipleClick()) {
                getPermissionInfo_2(true);
            }
    }

    /**
     * Camera access leads to the multiple-image picker; either kind of denial opens the settings
     * prompt.
     */
    @Override
    public void getPermissionCamera() {
        askCompactPermissions(new String[]{Manifest.permission.CAMERA}, new PermissionResult() {
            @Override
            public void permissionGranted() {
                getImages();
            }

            @Override
            public void permissionDenied() {
                PermissionDialogView.gotoSettingsDialog(ExpensesActivity.this, PermissionDialogView.PHONE_PERMISSION);
            }

            @Override
            public void permissionForeverDenied() {
                PermissionDialogView.gotoSettingsDialog(ExpensesActivity.this, PermissionDialogView.PHONE_PERMISSION);
            }
        });
    }

    /**
     * Launches MultipleImageSelectionActivity 700 ms later; its paths come back under
     * INTENT_REQUEST_GET_IMAGES_MT.
     */
    public final void getImages() {
        new Handler().postDelayed(() -> {
            Intent i = new Intent(context, MultipleImageSelectionActivity.class);
            startActivityForResult(i, MultipleImageSelectionActivity.INTENT_REQUEST_GET_IMAGES_MT);
        }, 700);
    }

    /**
     * When all three permissions are granted and isResolution is true, the source dialog opens;
     * with false the permissions are requested and nothing else happens.
     */
    private void getPermissionInfo_2(boolean isResolution) {
        askCompactPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionResult() {
            @Override
            public void permissionGranted() {
                if (isResolution == true) {
                    selectImage_dialog_Expense();
                }
            }

            @Override
            public void permissionDenied() {
                PermissionDialogView.gotoSettingsDialog(ExpensesActivity.this, PermissionDialogView.PHONE_PERMISSION);
            }

            @Override
            public void permissionForeverDenied() {
                PermissionDialogView.gotoSettingsDialog(ExpensesActivity.this, PermissionDialogView.PHONE_PERMISSION);
            }
        });
    }

    /**
     * Row 0, Camera, goes through getPermissionCamera to the multi-image picker; row 1, Photo
     * Gallery, goes to selectGalleryImage. The dialog closes after either choice or on Dismiss.
     */
    public final void selectImage_dialog_Expense() {
        String[] mobileArray = {"Camera", "Photo Gallery"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        View customLayout = LayoutInflater.from(this).inflate(R.layout.custom_dialog_setcamera, null);
        builder.setView(customLayout);
        final AlertDialog dialog;
        final ListView listView = (ListView) customLayout.findViewById(R.id.listview_camera);
        final ArrayAdapter adapter = new ArrayAdapter(this,
                android.R.layout.simple_list_item_1, mobileArray);
        listView.setAdapter(adapter);
        builder.setNegativeButton("Dismiss",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();

        // The listener is attached after show and closes the dialog created above.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                if (position == 0) {
                    getPermissionCamera();
                } else if (position == 1) {
                    selectGalleryImage();
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        showImageView(position);
    }

    /**
     * Opens the gallery at the tapped position when that item has a path. Items whose str_postion
     * is set are flagged "true", and only images added here in this session get one; server images
     * are flagged "false".
     */
    public final void showImageView(int position) {
        if (Common_Utils.isNotNullOrEmpty(addImagesGridViewAdapter.getItem(position).getStr_imgurl())) {
            String str_check = "+++showImageView: " + images_list.get(position).getStr_imgurl() + "     " + images_list.get(position).getStr_postion();
            image_list_viewmode = new ArrayList<>();

            for (int i = 0; i < images_list.size(); i++) {
                EDORImage imageModel = new EDORImage();
                imageModel.setShpImageUrl(images_list.get(i).getStr_imgurl());
                if (Common_Utils.isNotNullOrEmpty(images_list.get(i).getStr_postion())) {
                    imageModel.setFlag("true");
                } else {
                    imageModel.setFlag("false");
                }
                image_list_viewmode.add(imageModel);
            }
            String str_check1 = "+++openAttachmnet22 : " + image_list_viewmode.get(0).getShpImageUrl() + image_list_viewmode.get(0).getFlag();
            Common_Utils.viewMultipleImageGallery1(position, image_list_viewmode, context);
        }
    }

    /**
     * Asks for confirmation, and only Yes calls deleteImage.
     */
    @Override
    public void onRemoveGridImage(View view, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage("Do you want to delete the expense image?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                deleteImage(view, position);
            }
        });
        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Worked example: grid [A, B, C] with A and B on the server. Removing C (position 2) drops it
     * locally. Removing B (position 1) sends the id of expenseFileList[1] with
     * getExpensesImageRemoveParam and waits for onSuccess to rebuild the grid. If the file lookup
     * throws, the exception is printed and nothing is removed.
     */
    public void deleteImage(View view, int position) {
        Img_items img_items = new Img_items();
        try {
            if (!images_list.isEmpty()) {
                img_items = images_list.get(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Local images are removed directly; uploaded ones are removed through the server
        if (img_items != null && !img_items.isSel_status()) {
            images_list.remove(position);
            if (images_list.size() >= 1) {
                lvMain.setVisibility(View.VISIBLE);
            } else {
                lvMain.setVisibility(View.GONE);
            }
            gridViewSetting(gridView);
            addImagesGridViewAdapter.notifyDataSetChanged();
        } else {
            String id = "";
            try {
                id = String.valueOf(expenseFileList.get(position).getId());
                expensesPresenter.onSaveExpenses(getExpensesImageRemoveParam(id), id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
