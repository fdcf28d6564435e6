/*
 * Runs the screen that adds a new certificate or updates an existing one; a non-empty
 * "CertificateId" extra in the launching intent selects update mode. In update mode the record is
 * fetched first and its values fill the form, and only then do the vendor and category dropdowns
 * load, so the record's names can choose which entry starts selected. In add mode the dropdowns
 * load at once. Each dropdown gets a trailing "Other" entry whose selection shows a free-text
 * field. A picked image or document sets strFilePath, which both the view link and the submit path
 * read. Submit runs hand-written checks, posts through CertificateViewModel and closes the screen
 * on success.
 */
package com.brateren.atlantis.UI.Activity.Certificate

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brateren.atlantis.R
import com.brateren.atlantis.Pojo.Certificate.Category.CategoryDDData
import com.brateren.atlantis.Pojo.Certificate.Category.CategoryDDResponse
import com.brateren.atlantis.Pojo.Certificate.VendorDDData
import com.brateren.atlantis.Pojo.Certificate.VendorDDResponse
import com.brateren.atlantis.Pojo.Certificate.get.CertificateData
import com.brateren.atlantis.UI.Activity.BaseActivity
import com.brateren.atlantis.UI.Activity.Certificate.Resource.Resource
import com.brateren.atlantis.UI.Activity.Certificate.ViewModel.CertificateViewModel
import com.brateren.atlantis.UI.Activity.Expenses.FullScreenActivity
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.KeyPairBoolData
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SingleSpinnerSearch
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressRelativeLayout
import com.brateren.atlantis.UI.Dialog.DatePickerDialog
import com.brateren.atlantis.Utils.Common_Utils
import com.brateren.atlantis.Utils.DateTime_Parser
import com.brateren.atlantis.Utils.PermissionDialogView
import com.brateren.atlantis.webapi.RestClient
import com.google.android.material.textfield.TextInputLayout
import com.kbeanie.multipicker.api.FilePicker
import com.kbeanie.multipicker.api.ImagePicker
import com.kbeanie.multipicker.api.Picker
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.kbeanie.multipicker.api.entity.ChosenFile
import com.kbeanie.multipicker.api.entity.ChosenImage
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator

import java.io.File
import java.util.ArrayList

import permission.auron.com.permissionhelper.PermissionResult

/**
 * The picker callback interfaces route chosen files into onFilesChosen and onImagesChosen. The
 * Validator listener methods have empty bodies, so the real form checks live in validation().
 */
class AddCertificateActivityKotlin : BaseActivity(), FilePickerCallback, ImagePickerCallback,
    Validator.ValidationListener, SwipeRefreshLayout.OnRefreshListener {

    private val TAG: String = "AddCertificateActivityKotlin"
    var toolbar1: Toolbar? = null
    private var imagePicker: ImagePicker? = null
    private var filePicker: FilePicker? = null
    /**
     * Holds either a local path returned by a picker or the certificate value from the loaded
     * record; null until one of them sets it. The view link and both submit methods read it.
     */
    private var strFilePath: String? = null
    /**
     * Either "Pictures" or "Documents". The two attachment tiles set it before asking for
     * permission, because the permission callback reads it to choose a picker. In add mode the
     * view link also uses it to choose how to open the file.
     */
    private var fileTypeName: String? = "Pictures"
    var tillVendorName: TextInputLayout? = null
    var tillCategoryName: TextInputLayout? = null
    /**
     * Label for the retry button on the error view shown by ShowInternetError.
     */
    private var strRetry = "Retry"
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var progressEmpty: ProgressRelativeLayout? = null
    var dateReceived: CustomEditText? = null
    var dateExpiration: CustomEditText? = null
    var etCertificateName: CustomEditText? = null
    var etVendorName: CustomEditText? = null
    var spVendor: SingleSpinnerSearch? = null
    var etCategoryName: CustomEditText? = null
    var spCategory: SingleSpinnerSearch? = null
    var btnSubmit: Button? = null
    /**
     * Start values handed to the date pickers. onCreate sets both to today's date, a loaded record
     * replaces them, and each pick replaces them again.
     */
    private var strFilterDateExpiration: String? = null
    private var strFilterDateReceived: String? = null
    private var validator: Validator? = null

    var lvHeader: LinearLayout? = null
    var lvHeaderAttachment: LinearLayout? = null
    var btnImage: Button? = null
    var btnImageView: Button? = null
    var btnAttachmentClose: Button? = null
    var textImageStatus: TextView? = null
    var llViewFile: LinearLayout? = null
    var lvAttachment: LinearLayout? = null
    var lvGallery: LinearLayout? = null
    var lvDocument: LinearLayout? = null
    var flProgressAddFiles: FrameLayout? = null
    var tvAddFile: TextView? = null
    var tvFileView: TextView? = null
    /**
     * True only when the intent supplied a certificate id. It decides between the update and add
     * calls and how the view link reads strFilePath.
     */
    private var isActionEdit: Boolean? = false
    /**
     * Id of the loaded record. It stays null until the fetch succeeds, and the retry listener uses
     * that null to tell that the record still has to be loaded.
     */
    private var strID: String? = null
    /**
     * Created on first use by whichever method needs it. ViewModelProvider returns the same
     * instance for this activity on later calls, so every observer shares one view model.
     */
    var certificateViewModel: CertificateViewModel? = null



    /**
     * Looks up the views, chooses add or update mode, wires the click handlers and sets both date
     * defaults. The !! uses below throw if the layout lacks any of these ids.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar1 = findViewById(R.id.toolbar)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        progressEmpty = findViewById(R.id.progress_empty)
        dateReceived = findViewById(R.id.date_received)
        dateExpiration = findViewById(R.id.date_expiration)
        etCertificateName = findViewById(R.id.et_certificate_name)
        spVendor = findViewById(R.id.sp_vendor)
        spCategory = findViewById(R.id.sp_category)
        etVendorName =  findViewById(R.id.et_vendor_name)
        etCategoryName =  findViewById(R.id.et_category_name)
        tillVendorName = findViewById(R.id.til_vendor_name)
        tillCategoryName = findViewById(R.id.til_category_name)
        btnSubmit = findViewById(R.id.submit)
        btnImage = findViewById(R.id.btn_image)
        btnImageView = findViewById(R.id.btn_view_image)
        btnAttachmentClose = findViewById(R.id.btnCloseAttachment)
        textImageStatus = findViewById(R.id.tv_image_status)
        llViewFile = findViewById(R.id.ll_view_file)
        lvAttachment = findViewById(R.id.lv_attachment)
        lvHeaderAttachment = findViewById(R.id.lv_header_attachment)

        lvGallery = findViewById(R.id.lv_gallery)
        lvDocument = findViewById(R.id.lv_document)
        flProgressAddFiles = findViewById(R.id.frame_layout_progress)
        tvAddFile = findViewById(R.id.tv_file_name_add_files)

        tvFileView = findViewById(R.id.tv_file_size_add_file)

        // The spinner arrow is drawn white on the accent-colored disc.
        swipeRefreshLayout?.setColorSchemeColors(resources?.getColor(R.color.white)!!)
        swipeRefreshLayout?.setProgressBackgroundColorSchemeResource(R.color.accent)
        swipeRefreshLayout?.setOnRefreshListener(this)


        // The Validator is created and this activity is registered as its listener, but validate
        // is never called in this class; submit goes through validation() instead.
        validator = Validator(this)
        validator!!.setValidationListener(this)

        val intent = intent

        // Update mode needs a non-empty "CertificateId" extra. A missing or empty extra falls
        // through to add mode.
        if (intent != null && Common_Utils.isNotNullOrEmpty(intent.getStringExtra("CertificateId"))) {
            val strCertificateID = intent.getStringExtra("CertificateId")

            isActionEdit = true
            // The dropdowns are not loaded here. succesGetCertificateListResponse calls
            // intiViewHolder after it stores the record's vendor and category, so the lists are
            // built with those defaults known.
            fetchCertificateDataWithID(strCertificateID)
            toolbar!!.setTitle("Update Certificate")
            btnSubmit!!.setText("Update")

        } else {

            toolbar!!.setTitle("Add Certificate")
            btnSubmit!!.setText("Add")
            // With no record there are no defaults, so each dropdown starts unselected (index -1).
            intiViewHolder()

            isActionEdit = false

        }


        // Every tap runs the full check chain. An API call is made only when all checks pass.
        btnSubmit!!.setOnClickListener {

            validation()


        }


        btnAttachmentClose!!.setOnClickListener { showAttachment() }

        // The type is set before onChooseFileClick because the permission callback reads
        // fileTypeName. showAttachment then toggles the attachment panel, which hides it when it
        // is showing.
        lvGallery!!.setOnClickListener {

            fileTypeName = "Pictures"
            onChooseFileClick()
            showAttachment()
        }

        // Same flow as the gallery tile, but it opens the document picker.
        lvDocument!!.setOnClickListener {

            fileTypeName = "Documents"
            onChooseFileClick()
            showAttachment()
        }

        // Tapping the file name only toggles the attachment panel.
        tvAddFile!!.setOnClickListener { showAttachment() }
        tvFileView!!.setOnClickListener {


            // In update mode strFilePath may still be the loaded certificate value, so the branch
            // is chosen from the extension in the path. For example, "cert.jpg" opens
            // FullScreenActivity and "cert.pdf" goes to openPDFDocument.
            if (isActionEdit==true){


                // && binds tighter than ||, so each pair is a non-empty check plus one extension.
                // A match on any of ".png", ".jpg" or ".jpeg" opens the image viewer.
                if (Common_Utils.isNotNullOrEmpty(strFilePath)
                    && strFilePath?.contains(".png") == true
                    || Common_Utils.isNotNullOrEmpty(strFilePath)
                    && strFilePath?.contains(".jpg") == true
                    || Common_Utils.isNotNullOrEmpty(strFilePath)
                    && strFilePath?.contains(".jpeg") == true) {

                    val intent = Intent(this, FullScreenActivity::class.java)
                    intent.putExtra("BitmapImage", strFilePath)
                    // This branch passes "false" for the "flag" extra and the add-mode branch
                    // passes "true", with the same "BitmapImage" extra.
                    intent.putExtra("flag", "false")
                    startActivity(intent)

                }else{
                    openPDFDocument(applicationContext, strFilePath.toString())
                }




            }else{

                // In add mode the choice comes from the last tile tapped, not from the path. After
                // picking through the gallery tile, the file opens in the image viewer.
                if (Common_Utils.isNotNullOrEmpty(fileTypeName) && fileTypeName.equals("Pictures")) {

                    val intent = Intent(this, FullScreenActivity::class.java)
                    intent.putExtra("BitmapImage", strFilePath)
                    intent.putExtra("flag", "true")
                    startActivity(intent)

                }else{
                    openPDFDocument(applicationContext, strFilePath.toString())
                }


            }

        }


        // LiveData observers registered in onCreate get values only once the activity is started,
        // so these defaults are in place before a loaded record can overwrite them.
        setCurrentdateForDateExpiration()
        setCurrentdateForDateReceived()


        // Each tap opens a new picker seeded with the current filter date.
        dateExpiration?.setOnClickListener { setDateExpiration() }
        dateReceived?.setOnClickListener { setDateReceived() }

    }

    /**
     * Observes the fetch for one certificate. LOADING shows the progress dialog, SUCCESS fills the
     * form, INTERNETERROR shows the retry view, and ERROR shows a toast. A null status matches no
     * branch and does nothing.
     */
    private fun fetchCertificateDataWithID(strCertificateID: String?) {

        if (certificateViewModel == null) {
            certificateViewModel =
                ViewModelProvider(this).get(CertificateViewModel::class.java)
        }


        certificateViewModel!!.getCertificateApi(strCertificateID).observe(this) { finalData ->
            when (finalData?.status) {
                Resource.Status.SUCCESS -> {    // handle success response
                    // The payload is cast to the get.CertificateData type. A null payload reaches
                    // the handler, which then only hides the progress dialog.
                    succesGetCertificateListResponse(
                        finalData?.message,
                        finalData?.data as CertificateData?
                    )
                }
                // Only the certificate fetch and the add and update calls route this status to the
                // retry view.
                Resource.Status.INTERNETERROR -> {
                    ShowInternetError() //show message when no internet connectivity
                }
                Resource.Status.LOADING -> {
                    Common_Utils.showProgress(this)
                }

                Resource.Status.ERROR -> {
                    onShowError(finalData.message)
                }


                else -> {}
            }
        }
    }

    /**
     * Fills the form from the loaded record and then starts the dropdown load. message is not
     * shown here.
     */
    private fun succesGetCertificateListResponse(
        message: String?,
        certificateData: CertificateData?
    ) {
        Common_Utils.hideProgress()


        if (certificateData != null) {
            // These must be stored before intiViewHolder runs at the end of this method, because
            // the dropdown builders match entry names against them.
            defaultCategory = certificateData.category
            defaultVendor = certificateData.vendor

            if (Common_Utils.isNotNullOrEmpty(certificateData.certificateName)) {
                etCertificateName?.setText(certificateData?.certificateName)
            }

            // The same converted value becomes both the field text and the picker's start date, so
            // the picker opens on the stored date.
            dateReceived?.setText(DateTime_Parser.get_FROM_DATE_FEILDS(certificateData?.receivedDate))
            dateExpiration?.setText(DateTime_Parser.get_FROM_DATE_FEILDS(certificateData?.expirationDate))
            strFilterDateReceived = DateTime_Parser.get_FROM_DATE_FEILDS(certificateData?.receivedDate)
            strFilterDateExpiration = DateTime_Parser.get_FROM_DATE_FEILDS(certificateData?.expirationDate)
            strCustomVendor=certificateData?.customVendor
            strCustomCategory =certificateData?.customCategory

            // A non-empty custom category shows the free-text field. The dropdown builders also
            // preselect the last entry, "Other", when strCustomCategory is set.
            if (Common_Utils.isNotNullOrEmpty(strCustomCategory)) {
                tillCategoryName!!.setVisibility(View.VISIBLE)
                etCategoryName?.setText(strCustomCategory)
            } else {
                tillCategoryName!!.setVisibility(View.GONE)
            }

            if (Common_Utils.isNotNullOrEmpty(strCustomVendor)) {
                tillVendorName!!.setVisibility(View.VISIBLE)
                etVendorName?.setText(strCustomVendor)
            } else {
                tillVendorName!!.setVisibility(View.GONE)
            }

            // The stored certificate value becomes strFilePath and appears as the file label, so
            // the view link can open it before any new pick.
            if (Common_Utils.isNotNullOrEmpty(certificateData?.certificate)) {
                tvAddFile?.setText(certificateData?.certificate)
                tvFileView?.setVisibility(View.VISIBLE)
                strFilePath = certificateData?.certificate
            }

            // Setting strID also tells the retry listener that the record has loaded, so a later
            // retry reloads only the dropdowns.
            strID = certificateData?.id

            // Dropdowns load only now, after the defaults and custom values above are known.
            intiViewHolder()

        }
    }

    fun openPDFDocument(context: Context, url: String?) {

        if (url != null) {
            try {


                if (url.contains("https://")) {

                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)

                } else {


                    val file = File(url)
                    val intentView = Intent(Intent.ACTION_VIEW)
                    intentView.setDataAndType(getUriFromFile(file), "application/pdf")

                    // The read grant lets the receiving viewer open the content URI. NO_HISTORY
                    // keeps the viewer out of the back stack.
                    intentView.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    startActivity(intentView)


                }
            } catch (e: Exception) {
            }
        }


    }

    fun openPDFDocumentServer(context: Context, url: String?) {

        try {



            val file = File(if (url != null && !url.contains("http://")) RestClient.SERVER_APIURL_IMAGE + url  else null)
            val intentView = Intent(Intent.ACTION_VIEW)
            intentView.setDataAndType(getUriFromFile(file), "application/pdf")
            intentView.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION

            startActivity(intentView)

        } catch (e: Exception) {
        }


    }

    fun getUriFromFile(file: File?): Uri? {

        val uriFile: Uri? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Uri.fromFile(file)
        } else {
            // Android 7.0+ needs a content URI from the FileProvider
            FileProvider.getUriForFile(applicationContext, applicationContext.packageName + ".provider", file!!)
        }
        return uriFile
    }


    /**
     * Opens any URI string with the given MIME type. If no app handles that type, a dialog offers
     * a second attempt that any app able to browse the URI can take.
     */
    fun openDocument(file: String, strMime: String?) {
        val file: Uri = Uri.parse(file)
        println("File uri : $file")
        val intent = Intent(Intent.ACTION_VIEW)
        // CLEAR_TOP applies only when the target activity is already in this task's back stack.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

        intent.setDataAndType(file, strMime)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            var mString = resources.getString(R.string.app_name)
            AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
                    .setTitle(mString)
                    .setMessage("No supported application found for this file format, Used default browser?")
                    .setPositiveButton(android.R.string.ok) { dialog, which ->
                        dialog.dismiss()
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // Setting data alone clears the MIME type set earlier, so the second
                        // attempt matches on the URI only.
                        intent.data = file
                        startActivity(intent)
                    }.setNegativeButton(android.R.string.no) { dialog, which -> dialog.dismiss() }.show()
        }
    }



    /**
     * Checks run in a fixed order: vendor chosen, custom vendor text if its field is visible,
     * category chosen, custom category text if its field is visible, certificate name, then
     * received date. The first failure shows an error and stops the chain. The expiration date is
     * never required.
     */
    fun validation() {

        // vendorData is replaced only in the spinner selection callback, so this check depends on
        // that callback having stored a named entry.
        if (Common_Utils.isNotNullOrEmpty(vendorData.getName())) {

            if (vendorValidation(vendorData.getName())) {


                if (Common_Utils.isNotNullOrEmpty(categoryData.getName())) {

                    if (categoryValidation(categoryData.getName())) {


                        if (Common_Utils.isNotNullOrEmpty(etCertificateName?.getText().toString())) {

                            if (Common_Utils.isNotNullOrEmpty(dateReceived?.getText().toString())) {


                                // Passing all checks sends the same form fields to either the
                                // update or the add call.
                                if (isActionEdit == true) {
                                    callUpdateCertificateAPI()
                                }else {
                                    callAddCertificateAPI()
                                }

                            } else {
                                dateReceived?.setError("Please select date received")
                                Common_Utils.showToast("Please select date received")
                            }

                        } else {
                            Common_Utils.showToast("Please enter certificate name")
                        }


                    } else {

                        // categoryFlag is true only when categoryValidation has just found the
                        // visible custom field empty, so the error goes to that text field instead
                        // of the spinner.
                        if (categoryFlag == true) {

                            tillCategoryName?.error = "Please enter category"
                            Common_Utils.showToast("Please enter category")

                        } else {

                            spCategory?.error = "Please select category"
                            Common_Utils.showToast(" Please select category")
                        }
                    }


                } else {

                    // categoryValidation has not run during this call, so the flag still holds the
                    // result of an earlier submit. On a first submit it is false, and the spinner
                    // gets the error.
                    if (categoryFlag == true) {

                        tillCategoryName?.error = "Please enter category"
                        Common_Utils.showToast("Please enter category")

                    } else {

                        spCategory?.error = "Please select category"
                        Common_Utils.showToast(" Please select category")
                    }

                }


            } else {

                // Mirrors the category case: vendorFlag picks the text field or the spinner as the
                // target for the error.
                if (vendorFlag == true) {

                    tillVendorName?.error = "Please enter vendor"
                    Common_Utils.showToast("Please enter vendor")

                } else {
                    spVendor?.error = "Please select vendor"
                    Common_Utils.showToast("Please select vendor")
                }
            }


        } else {

            if (vendorFlag == true) {

                tillVendorName?.error = "Please enter vendor"
                Common_Utils.showToast("Please enter vendor")

            } else {
                spVendor?.error = "Please select vendor"
                Common_Utils.showToast("Please select vendor")
            }

        }
    }

    /**
     * Set by vendorValidation. It stays true only while the visible custom vendor field is empty,
     * and validation() reads it to choose where the error goes.
     */
    var vendorFlag: Boolean? = false

    /**
     * Passes whenever the custom vendor field is hidden. When the field is visible, it passes only
     * if the typed text is non-empty. For example, a visible field with "" returns false and
     * leaves vendorFlag true.
     */
    private fun vendorValidation(strCustomVendor: String): Boolean {

        if (tillVendorName!!.getVisibility() == View.VISIBLE) {

            val strEtCustomVendor = etVendorName?.getText().toString()
            vendorFlag = true

            if (Common_Utils.isNotNullOrEmpty(strEtCustomVendor)) {
                vendorFlag = false

                return true;
            } else {
                return false;
            }

        } else {
            return true;
        }

    }

    /**
     * Set by categoryValidation, under the same rule as vendorFlag.
     */
    var categoryFlag: Boolean? = false

    /**
     * Same rule as vendorValidation, applied to the custom category field.
     */
    private fun categoryValidation(strCustomCategory: String): Boolean {

        if (tillCategoryName!!.getVisibility() == View.VISIBLE) {

            val strEtCustomCategory = etCategoryName?.getText().toString()
            categoryFlag = true

            if (Common_Utils.isNotNullOrEmpty(strEtCustomCategory)) {
                categoryFlag = false

                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }

    }



    /**
     * Builds the request from the form. A selected "Other" sends a null id plus the typed text,
     * and any other selection sends the entry's values string. Dates are sent only when their
     * fields are non-empty, converted by getApIResponseDate.
     */
    private fun callUpdateCertificateAPI() {

        val addCerData = com.brateren.atlantis.Pojo.Certificate.add.CertificateData()
        addCerData.certificateName = etCertificateName?.getText().toString()


        // The match on "Other" is exact and case-sensitive, the same test that shows the custom
        // field.
        if (Common_Utils.isNotNullOrEmpty(vendorData.getName()) && vendorData.getName().equals("Other")) {

            addCerData.vendor = null
            etVendorName?.getText().toString()
            addCerData.customVendor = etVendorName?.getText().toString()

        } else {
            addCerData.vendor = vendorData.getValues()
        }

        if (Common_Utils.isNotNullOrEmpty(categoryData.getName()) && categoryData.getName().equals("Other")) {

            addCerData.category = null
            etCategoryName?.getText().toString()
            addCerData.customCategory = etCategoryName?.getText().toString()

        } else {
            addCerData.category = categoryData.getValues()
        }



        if (Common_Utils.isNotNullOrEmpty(dateExpiration?.getText().toString())) {
            addCerData.expirationDate = DateTime_Parser.getApIResponseDate(dateExpiration?.getText().toString())
        }

        if (Common_Utils.isNotNullOrEmpty(dateReceived?.getText().toString())) {
            addCerData.receivedDate = DateTime_Parser.getApIResponseDate(dateReceived?.getText().toString())
        }

        // A file is attached only when the path contains "atlantis". Any other path, or none,
        // sends the update without a file.
        if (Common_Utils.isNotNullOrEmpty(strFilePath) && strFilePath!!.contains("atlantis")) {

            addCerData.certificateFile = File(strFilePath)

        }

        // The id comes from the loaded record and is what marks this request as an update of that
        // record.
        if (Common_Utils.isNotNullOrEmpty(strID)) {
            addCerData.id = strID
        }

        if (certificateViewModel == null) {
            certificateViewModel =
                ViewModelProvider(this).get(CertificateViewModel::class.java)
        }




        // A new observer is registered on every submit. SUCCESS casts the payload to the
        // get.CertificateData type before closing the screen.
        certificateViewModel!!.updateCertificateApi(addCerData).observe(this) { finalData ->
            when (finalData?.status) {
                Resource.Status.SUCCESS -> {    // handle success response
                    succesUpdateCertificateListResponse(
                        finalData?.message,
                        finalData?.data as CertificateData?
                    )
                }
                Resource.Status.INTERNETERROR -> {
                    ShowInternetError() //show message when no internet connectivity
                }
                Resource.Status.LOADING -> {
                    Common_Utils.showProgress(this)
                }

                Resource.Status.ERROR -> {
                    onShowError(finalData.message)
                }


                else -> {}
            }
        }


    }




    /**
     * Builds the same request as callUpdateCertificateAPI but with no id. Any non-empty path is
     * attached as a file.
     */
    private fun callAddCertificateAPI() {

        val addCerData = com.brateren.atlantis.Pojo.Certificate.add.CertificateData()
        addCerData.certificateName = etCertificateName?.getText().toString()


        if (Common_Utils.isNotNullOrEmpty(vendorData.getName()) && vendorData.getName().equals("Other")) {

            addCerData.vendor = null
            addCerData.customVendor = etVendorName?.getText().toString()

        } else {
            addCerData.vendor = vendorData.getValues()
        }

        if (Common_Utils.isNotNullOrEmpty(categoryData.getName()) && categoryData.getName().equals("Other")) {

            addCerData.category = null
            addCerData.customCategory = etCategoryName?.getText().toString()

        } else {
            addCerData.category = categoryData.getValues()
        }



        if (Common_Utils.isNotNullOrEmpty(dateExpiration?.getText().toString())) {
            addCerData.expirationDate = DateTime_Parser.getApIResponseDate(dateExpiration?.getText().toString())
        }

        if (Common_Utils.isNotNullOrEmpty(dateReceived?.getText().toString())) {
            addCerData.receivedDate = DateTime_Parser.getApIResponseDate(dateReceived?.getText().toString())
        }

        // Unlike the update path, no text test is applied: every non-empty strFilePath is
        // attached.
        if (Common_Utils.isNotNullOrEmpty(strFilePath)) {
            addCerData.certificateFile = File(strFilePath)
        }


        if (certificateViewModel == null) {
            certificateViewModel =
                ViewModelProvider(this).get(CertificateViewModel::class.java)
        }




        // SUCCESS casts the payload to the add.CertificateData type, shows the server message and
        // finishes.
        certificateViewModel!!.addCertificateApi(addCerData).observe(this) { finalData ->
            when (finalData?.status) {
                Resource.Status.SUCCESS -> {    // handle success response
                    succesCertificateListResponse(
                        finalData?.message,
                        finalData?.data as com.brateren.atlantis.Pojo.Certificate.add.CertificateData?
                    )
                }
                Resource.Status.INTERNETERROR -> {
                    ShowInternetError() //show message when no internet connectivity
                }
                Resource.Status.LOADING -> {
                    Common_Utils.showProgress(this)
                }

                Resource.Status.ERROR -> {
                    onShowError(finalData.message)
                }


                else -> {}
            }
        }


    }




    /**
     * Stops the pull-to-refresh spinner and, when the error view exists, covers the screen with
     * it. Its retry button runs settingClickListener.
     */
    fun ShowInternetError() {
        swipeRefreshLayout!!.setRefreshing(false)
        if (progressEmpty != null) {
            // getVisibleView() supplies the view passed to showError along with the message and
            // the retry label.
            progressEmpty?.showError(
                R.drawable.ic_sad, "No internet connection available.",
                "No internet connection available.", strRetry, settingClickListener, getVisibleView()
            )
        }
    }

    /**
     * Retry hides the error and reloads the dropdowns, or in edit mode a certificate record that
     * has not loaded yet (its dropdowns follow once it arrives).
     */
    private val settingClickListener = View.OnClickListener {
        progressEmpty?.showContent()
        // In update mode, a null strID means the record never arrived, so the record is fetched
        // again. Its success handler then reloads the dropdowns.
        if (isActionEdit == true && strID == null) {
            certificateViewModel?.getCertificateResponse = null
            fetchCertificateDataWithID(intent.getStringExtra("CertificateId"))
        } else {
            // fetchCertificateData only re-registers the dropdown observers and stops the refresh
            // spinner.
            fetchCertificateData("oncreate")
        }
    }

    /**
     * Shows the server message, hides the progress dialog and closes the screen. No activity
     * result is set.
     */
    private fun succesCertificateListResponse(
        message: String?,
        listData: com.brateren.atlantis.Pojo.Certificate.add.CertificateData?
    ) {
        Common_Utils.showToast(message)
        Common_Utils.hideProgress()
        finish()
    }

    /**
     * Same close sequence after a successful update.
     */
    private fun succesUpdateCertificateListResponse(
        message: String?,
        listData: CertificateData?
    ) {
        Common_Utils.showToast(message)
        Common_Utils.hideProgress()
        finish()
    }


    /**
     * Opens the picker on strFilterDateReceived. The boolean passed is true here and false for the
     * expiration picker.
     */
    private fun setDateReceived() {

        var newFragment: DatePickerDialog = DatePickerDialog()
        newFragment.select_date_filter_certificate(strFilterDateReceived, true, this)
        newFragment.setCustomEventListener(object : DatePickerDialog.CustomEventListener {
            override fun onSelectionChange(mDate: String?) {


                // The pick is applied only when Common_Utils.handleMultipleClick() returns true;
                // otherwise this selection is dropped.
                if (Common_Utils.handleMultipleClick()) {

                    strFilterDateReceived = mDate

                    // The else branch writes strFilterDateReceived, which was just set to mDate.
                    // An empty or null pick therefore clears the field, which makes the
                    // received-date check fail on submit.
                    if (Common_Utils.isNotNullOrEmpty(mDate)) {
                        dateReceived?.setText(mDate);
                    } else {
                        dateReceived?.setText(strFilterDateReceived)
                    }
                }
            }


        })
    }

    /**
     * Same flow as setDateReceived, for the optional expiration date.
     */
    private fun setDateExpiration() {

        var newFragment: DatePickerDialog = DatePickerDialog()
        newFragment.select_date_filter_certificate(strFilterDateExpiration, false, this)
        newFragment.setCustomEventListener(object : DatePickerDialog.CustomEventListener {
            override fun onSelectionChange(mDate: String?) {


                if (Common_Utils.handleMultipleClick()) {

                    strFilterDateExpiration = mDate

                    if (Common_Utils.isNotNullOrEmpty(mDate)) {
                        dateExpiration?.setText(mDate);
                    } else {
                        dateExpiration?.setText(strFilterDateExpiration)
                    }
                }
            }


        })
    }


    /**
     * Picker failures arrive here and produce no message.
     */
    override fun onError(error: String?) {
    }


    private fun selectImages() {
        openImagePicker()
    }

    private fun selectFiles() {
        openFilePicker()
    }


    /**
     * fileTypeName must be set before this call. The permission step uses it to choose the picker.
     */
    fun onChooseFileClick() {

        if (Common_Utils.handleMultipleClick()) {
            if (Common_Utils.isNotNullOrEmpty(fileTypeName)) {
                getStoragePermissionInfo(fileTypeName.toString())
            }
        }
    }

    /**
     * Asks for read and write storage access through askCompactPermissions. On grant, the type is
     * matched without regard to case: "Documents" opens the file picker and "Pictures" the image
     * picker. Any other value shows the progress frame but opens nothing. Both denial callbacks
     * show the same settings dialog.
     */
    fun getStoragePermissionInfo(from: String) {
        askCompactPermissions(arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ), object : PermissionResult() {
            override fun permissionGranted() {
                // The progress frame is hidden again in onFilesChosen, in onImagesChosen, or in
                // onActivityResult when the result is not OK.
                flProgressAddFiles?.setVisibility(View.VISIBLE)
                if (from.equals("Documents", ignoreCase = true)) {
                    selectFiles()
                } else if (from.equals("Pictures", ignoreCase = true)) {
                    selectImages()
                }
            }

            override fun permissionDenied() {
                PermissionDialogView.gotoSettingsDialog(
                    this@AddCertificateActivityKotlin,
                    PermissionDialogView.MEDIA_PERMISSION
                )
            }

            override fun permissionForeverDenied() {
                PermissionDialogView.gotoSettingsDialog(
                    this@AddCertificateActivityKotlin,
                    PermissionDialogView.MEDIA_PERMISSION
                )
            }





        })

    }

    /**
     * Only the first chosen file is used. A rejected type shows a toast and keeps the earlier path
     * and label.
     */
    override fun onFilesChosen(list: List<ChosenFile>?) {

        flProgressAddFiles?.setVisibility(View.GONE)

        if (list != null && !list.isEmpty()) {
            var chosenFile = list[0]
            if (isDocTypeValid(chosenFile)) {
                tvFileView?.setVisibility(View.VISIBLE)
                tvAddFile?.setText(chosenFile.displayName)
                strFilePath = chosenFile.getOriginalPath();
            } else {
                Common_Utils.showToast("Document type not supported")
            }
        }
    }


    /**
     * With a MIME type, the type must be on the list; text/plain also needs ".txt" in the name.
     * Without a MIME type, the display name decides by substring. For example, "plan.docx" passes
     * at the ".doc" test.
     */
    fun isDocTypeValid(chosenFile: ChosenFile): Boolean {

        var mimeType = chosenFile.mimeType

        if (Common_Utils.isNotNullOrEmpty(mimeType)) {
            // PDF, Word, Excel and plain text are accepted. Every other MIME type returns false.
            when (mimeType) {
                "text/plain" -> return if (chosenFile.displayName.contains(".txt")) {
                    true
                } else {
                    false
                }
                "application/pdf" -> return true
                "application/msword" -> return true
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> return true
                "application/vnd.ms-excel" -> return true
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> return true
                else -> return false
            }
        } else {

            if (chosenFile.displayName.contains(".pdf")) {
                return true
            } else if (chosenFile.displayName.contains(".doc")) {
                return true
            } else if (chosenFile.displayName.contains(".docx")) {
                return true
            } else if (chosenFile.displayName.contains(".txt")) {
                return true
            } else if (chosenFile.displayName.contains(".xls")) {
                return true
            } else if (chosenFile.displayName.contains(".xlsx")) {
                return true
            } else return false


        }
    }

    /**
     * With a MIME type, only JPEG and HEIC pass. Without one, the name must contain ".jpg" or
     * ".jpeg". For example, image/png is rejected.
     */
    fun isPicTypeValid(chosenImage: ChosenImage): Boolean {

        var mimeType = chosenImage.mimeType

        if (Common_Utils.isNotNullOrEmpty(mimeType)) {
            when (mimeType) {
                "image/jpeg" -> return true
                "image/heic" -> return true
                else -> return false
            }

        } else {
            if (chosenImage.displayName.contains(".jpg")) {
                return true
            } else if (chosenImage.displayName.contains(".jpeg")) {
                return true
            } else {
                return false
            }

        }
    }



    /**
     * Same flow as onFilesChosen, checked with isPicTypeValid.
     */
    override fun onImagesChosen(list: List<ChosenImage>?) {

        flProgressAddFiles?.setVisibility(View.GONE)

        if (list != null && !list.isEmpty()) {
            var chosenImage = list[0]
            if (isPicTypeValid(chosenImage)) {
                tvFileView?.setVisibility(View.VISIBLE)
                tvAddFile?.setText(chosenImage.displayName)
                strFilePath = chosenImage.getOriginalPath();
            } else {
                Common_Utils.showToast("Image type not supported")
            }
        }

    }

    /**
     * A new picker is built for each pick and kept in the field, because onActivityResult hands
     * the result to that stored instance.
     */
    fun openFilePicker() {
        filePicker = getFilePicker()
        filePicker!!.pickFile()
    }

    fun getFilePicker(): FilePicker {
        filePicker = FilePicker(this)
        filePicker!!.setCacheLocation(200 shl 1)
        filePicker!!.setFilePickerCallback(this)

        // Only PDF is requested from the picker. isDocTypeValid still accepts the other listed
        // types if one comes back.
        filePicker!!.setMimeType("application/pdf")

        return filePicker as FilePicker

    }

    /**
     * Same pattern as openFilePicker. The stored instance receives the result in onActivityResult.
     */
    fun openImagePicker() {
        imagePicker = getImagePicker()
        imagePicker!!.pickImage()
    }

    fun getImagePicker(): ImagePicker {
        imagePicker = ImagePicker(this)
        imagePicker!!.setCacheLocation(200 shl 1)
        imagePicker!!.setImagePickerCallback(this)
        return imagePicker as ImagePicker

    }

    /**
     * Routes the picker result to the matching stored picker. submit then processes the data and
     * calls onImagesChosen or onFilesChosen. If the stored picker is null, the result is dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {

                Picker.PICK_IMAGE_DEVICE -> {
                    if (imagePicker != null) {
                        imagePicker!!.submit(data)
                    }

                }
                Picker.PICK_FILE -> {
                    if (filePicker != null) {
                        filePicker!!.submit(data)
                    }
                }
            }
        } else {
            // A cancelled or failed pick never reaches the chosen-file callbacks, so the progress
            // frame is hidden here.
            flProgressAddFiles?.setVisibility(View.GONE)
        }
    }



    /**
     * Only the picker's start value is set. The received field stays empty until a date is picked
     * or a record fills it.
     */
    private fun setCurrentdateForDateReceived() {
        strFilterDateReceived = DateTime_Parser.getCurrentDateCertificate()

    }

    private fun setCurrentdateForDateExpiration() {
        strFilterDateExpiration = DateTime_Parser.getCurrentDateCertificate()

    }

    /**
     * Registers observers for both dropdown responses. SUCCESS builds a list and ERROR builds a
     * list holding only "Other". No branch handles INTERNETERROR, so that status does nothing
     * here. Each call adds another pair of observers.
     */
    fun intiViewHolder() {

        if (certificateViewModel == null) {
            certificateViewModel =
                ViewModelProvider(this).get(CertificateViewModel::class.java)
        }
        // observer for the vendor dropdown response
        certificateViewModel!!.getVendorDD.observe(this) { finalData ->
            when (finalData?.status) {
                Resource.Status.SUCCESS -> {    // handle success response
                    succesVendorDDResponse(finalData?.data as VendorDDResponse?)
                }
                Resource.Status.LOADING -> {
                    Common_Utils.showProgress(this)
                }

                Resource.Status.ERROR -> {
                    onShowVendorDropdownError(finalData.message)
                }

                else -> {}
            }
        }


        // observer for the category dropdown response
        certificateViewModel!!.getCategoryDD.observe(this) { finalData ->
            when (finalData?.status) {
                Resource.Status.SUCCESS -> {    // handle success response
                    succesCategoryDDResponse(finalData?.data as CategoryDDResponse?)
                }
                Resource.Status.LOADING -> {
                    Common_Utils.showProgress(this)
                }

                Resource.Status.ERROR -> {
                    onShowCategoryDropdownError(finalData.message)
                }

                else -> {}
            }
        }

    }

    /**
     * Names from the loaded record. They are matched, ignoring case, against entry names to choose
     * the preselected index.
     */
    private  var defaultVendor:String? = null
    private var defaultCategory:String? = null
    /**
     * Non-empty when the record used free text. The builders then preselect the last entry,
     * "Other".
     */
    private var strCustomVendor: String? = null
    private var strCustomCategory: String? = null

    /**
     * vendorDDList holds the items given to the spinner; vendorDDListData is the raw list from the
     * response plus "Other".
     */
    private var vendorDDList: ArrayList<KeyPairBoolData?>? = ArrayList()
    private var vendorDDListData: MutableList<VendorDDData?>? = ArrayList()

    /**
     * The spinner entry last reported as selected. Until the callback runs it is an empty
     * KeyPairBoolData, and validation() reads its name.
     */
    private var vendorData: KeyPairBoolData = KeyPairBoolData()
    private val categoryDDList: ArrayList<KeyPairBoolData?>? = ArrayList()
    private var categoryDDListData: MutableList<CategoryDDData?>? = ArrayList()

    /**
     * Same role as vendorData, for the category spinner.
     */
    private var categoryData: KeyPairBoolData = KeyPairBoolData()


    /**
     * Worked example: the response holds A (id 5) and B (id 7), and "Other" is appended. The items
     * get ids 1, 2, 3 and values "5", "7", "". A defaultCategory of "b" gives index 1. If
     * strCustomCategory is set and no name matches, the index stays at 2, which is "Other".
     */
    fun succesCategoryDDResponse(data: CategoryDDResponse?) {

        Common_Utils.hideProgress()

        if (data != null) {

            // The "Other" entry is appended to the response's own list, which now becomes
            // categoryDDListData.
            categoryDDListData = data.data as MutableList<CategoryDDData?>?

            // "Other" lets the user type a custom category
            categoryDDListData?.add(CategoryDDData("", "Other"))



            Common_Utils.hideProgress()

            // Clearing the items before rebuilding keeps a repeated response from duplicating
            // entries.
            if (categoryDDList != null && !categoryDDList!!.isEmpty()) {
                categoryDDList!!.clear()
            }

            var i = 0
            var index = -1

            // Points at the last entry, the appended "Other". A later name match in the loop below
            // overrides it.
            if (Common_Utils.isNotNullOrEmpty(strCustomCategory)){

                index = (categoryDDListData!!.size)-1

            }



            // The loop uses the counter i, not dataItem. Both advance together from 0.
            for (dataItem in categoryDDListData!!.indices) {



                val data1 = KeyPairBoolData()
                // Item ids are one-based. values is the entry id as text, and a null id becomes
                // the text "null".
                data1.setId(i + 1)
                data1.setName(categoryDDListData?.get(i)?.name)
                data1.setValues(categoryDDListData?.get(i)?.id.toString())
                val Text: String =  categoryDDListData?.get(i)?.name.toString()
                // Matching ignores case, so "VENDOR" and "vendor" select the same entry. When
                // several names match, the last one wins.
                if (Common_Utils.isNotNullOrEmpty(defaultCategory) && defaultCategory.equals(Text, true)) {
                    index = i
                }
                data1.setSelected(false)
                categoryDDList?.add(data1)
                i++

            }


            if (spCategory != null) {

                // Passes the items and the start index. The callback gets the whole list and keeps
                // the selected entry in categoryData.
                spCategory!!.setItems(categoryDDList, true, index) { items ->
                    for (i in items.indices) {

                        if (items[i].isSelected) {

                            categoryData  = items[i]

                            // An exact "Other" shows the custom category field; any other
                            // selection hides it.
                            if (Common_Utils.isNotNullOrEmpty(categoryData.getName()) && categoryData.getName().equals("Other")){

                                tillCategoryName!!.setVisibility(View.VISIBLE)

                            }else{

                                tillCategoryName!!.setVisibility(View.GONE)
                            }
                        }
                    }
                }

            }

        }
    }

    /**
     * On failure the list holds only "Other", so a custom category can still be typed. The index
     * is 0 if strCustomCategory is non-empty or defaultCategory equals "other" ignoring case;
     * otherwise it is -1.
     */
    fun onShowCategoryDropdownError(errMsg: String?) {

        Common_Utils.hideProgress()
        swipeRefreshLayout!!.setRefreshing(false)

        Common_Utils.showToast(errMsg)


        if (categoryDDListData != null && !categoryDDListData!!.isEmpty()) {
            categoryDDListData!!.clear()
        }
        // The empty-string id makes this entry's values "".
        categoryDDListData?.add(CategoryDDData("", "Other"))


        Common_Utils.hideProgress()

        if (categoryDDList != null && !categoryDDList!!.isEmpty()) {
            categoryDDList!!.clear()
        }

        var i = 0
        var index = -1

        // With one entry, size - 1 is 0.
        if (Common_Utils.isNotNullOrEmpty(strCustomCategory)){

            index = (categoryDDListData!!.size)-1

        }


        for (dataItem in categoryDDListData!!.indices) {



            val data1 = KeyPairBoolData()
            data1.setId(i + 1)
            data1.setName(categoryDDListData?.get(i)?.name)
            data1.setValues(categoryDDListData?.get(i)?.id.toString())
            val Text: String =  categoryDDListData?.get(i)?.name.toString()
            if (Common_Utils.isNotNullOrEmpty(defaultCategory) && defaultCategory.equals(Text, true)) {
                index = i
            }
            data1.setSelected(false)
            categoryDDList?.add(data1)
            i++

        }


        if (spCategory != null) {

            spCategory!!.setItems(categoryDDList, true, index) { items ->
                for (i in items.indices) {

                    if (items[i].isSelected) {

                        categoryData  = items[i]

                        if (Common_Utils.isNotNullOrEmpty(categoryData.getName()) && categoryData.getName().equals("Other")){

                            tillCategoryName!!.setVisibility(View.VISIBLE)

                        }else{

                            tillCategoryName!!.setVisibility(View.GONE)
                        }
                    }
                }
            }

        }


    }




    /**
     * Clears the progress dialog and refresh spinner and shows the message. The form is left
     * unchanged.
     */
    fun onShowError(errMsg: String?) {

        Common_Utils.hideProgress()
        swipeRefreshLayout!!.setRefreshing(false)

        Common_Utils.showToast(errMsg)


    }

    /**
     * Vendor counterpart of onShowCategoryDropdownError: the list becomes only "Other", with the
     * same index rules.
     */
    fun onShowVendorDropdownError(errMsg: String?) {

        Common_Utils.hideProgress()
        swipeRefreshLayout!!.setRefreshing(false)

        Common_Utils.showToast(errMsg)


        if (vendorDDListData != null && !vendorDDListData!!.isEmpty()) {
            vendorDDListData!!.clear()
        }
        // Its id is "", so a selected "Other" carries values "".
        vendorDDListData?.add(VendorDDData("", "Other"))


        Common_Utils.hideProgress()

        if (vendorDDList != null && !vendorDDList!!.isEmpty()) {
            vendorDDList!!.clear()
        }

        var i = 0
        var index = -1

        if (Common_Utils.isNotNullOrEmpty(strCustomVendor)){

            index = (vendorDDListData!!.size)-1

        }



        for (dataItem in vendorDDListData!!.indices) {
            val data = KeyPairBoolData()
            data.setId(i + 1)
            data.setName(vendorDDListData?.get(i)?.name)
            data.setValues(vendorDDListData?.get(i)?.id.toString())
            data.setSelected(false)

            val Text: String =  vendorDDListData?.get(i)?.name.toString()

            if (Common_Utils.isNotNullOrEmpty(defaultVendor) && defaultVendor.equals(Text, true)) {
                index = i
            }


            vendorDDList?.add(data)

            i++
        }


        if (spVendor != null) {


            spVendor!!.setItems(vendorDDList, true, index) { items ->
                for (i in items.indices) {

                    if (items[i].isSelected) {

                        vendorData  = items[i]

                        if (Common_Utils.isNotNullOrEmpty(vendorData.getName()) && vendorData.getName().equals("Other")){

                            tillVendorName!!.setVisibility(View.VISIBLE)

                        }else{

                            tillVendorName!!.setVisibility(View.GONE)
                        }


                    }
                }
            }

        }


    }

    /**
     * Vendor counterpart of succesCategoryDDResponse, with the same index rules and the same
     * "Other" handling.
     */
    fun succesVendorDDResponse(data: VendorDDResponse?) {
        Common_Utils.hideProgress()
        if (data != null) {

            // This clears the previous raw list before the field is pointed at the response's
            // list.
            if (vendorDDListData != null && !vendorDDListData!!.isEmpty()) {
                vendorDDListData!!.clear()
            }


            // The cast list is extended in place by the add below.
            vendorDDListData = data.data as MutableList<VendorDDData?>?

            // "Other" lets the user type a custom vendor
            vendorDDListData?.add(VendorDDData("", "Other"))


            Common_Utils.hideProgress()


            if (vendorDDList != null && !vendorDDList!!.isEmpty()) {
                vendorDDList!!.clear()
            }

            var i = 0
            var index = -1

            if (Common_Utils.isNotNullOrEmpty(strCustomVendor)) {

                index = (vendorDDListData!!.size) - 1

            }


            for (dataItem in vendorDDListData!!.indices) {
                val data1 = KeyPairBoolData()
                data1.setId(i + 1)
                data1.setName(vendorDDListData?.get(i)?.name)
                data1.setValues(vendorDDListData?.get(i)?.id.toString())
                data1.setSelected(false)

                val Text: String = vendorDDListData?.get(i)?.name.toString()

                if (Common_Utils.isNotNullOrEmpty(defaultVendor) && defaultVendor.equals(Text, true)) {
                    index = i
                }



                vendorDDList?.add(data1)

                i++
            }


            // The callback keeps the selected entry in vendorData and shows the custom vendor
            // field only for an exact "Other".
            if (spVendor != null) {


                spVendor!!.setItems(vendorDDList, true, index) { items ->
                    for (i in items.indices) {

                        if (items[i].isSelected) {

                            vendorData = items[i]

                            if (Common_Utils.isNotNullOrEmpty(vendorData.getName()) && vendorData.getName().equals("Other")) {

                                tillVendorName!!.setVisibility(View.VISIBLE)

                            } else {

                                tillVendorName!!.setVisibility(View.GONE)
                            }


                        }
                    }
                }

            }


        }
    }


    /**
     * Toggles the attachment panel. If it is showing, it slides up and hides. Otherwise, a visible
     * lvHeader is hidden first, then the panel slides down.
     */
    fun showAttachment() {
        if (lvHeaderAttachment != null && lvHeaderAttachment?.getVisibility() == View.VISIBLE) {
            lvHeaderAttachment?.setVisibility(View.GONE)
            Common_Utils.animate_view(R.anim.screen_push_up_out, lvHeaderAttachment)
        } else {
            if (lvHeader != null && lvHeader?.getVisibility() == View.VISIBLE) {
                lvHeader?.setVisibility(View.GONE)
                Common_Utils.animate_view(R.anim.screen_push_up_out, lvHeader)
            }
            lvHeaderAttachment?.setVisibility(View.VISIBLE)
            Common_Utils.animate_view(R.anim.screen_push_down_in, lvHeaderAttachment)
        }

    }


    /**
     * Pull-to-refresh only stops the spinner; nothing is reloaded.
     */
    override fun onRefresh() {

        swipeRefreshLayout!!.isRefreshing = false

    }

    /**
     * Reloads both dropdowns through intiViewHolder and stops the refresh spinner. The string
     * argument is not read.
     */
    internal fun fetchCertificateData(fromOncreate: String) {
        intiViewHolder()
        swipeRefreshLayout!!.isRefreshing = false

    }

    /**
     * The ids looked up in onCreate must exist in this layout; otherwise the !! uses there throw.
     */
    override fun getLayout(): Int {
        return R.layout.activity_add_certificate
    }

    override fun hasCustomToolbar(): Boolean {
        return true;
    }

    override fun getActivityTitle(): Int {
        return R.string.add_certificate
    }

    /**
     * Both Validator callbacks are empty, and nothing in this class starts a Validator run.
     */
    override fun onValidationSucceeded() {

    }

    override fun onValidationFailed(errors: MutableList<ValidationError>?) {

    }


}
