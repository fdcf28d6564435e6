/*
 * Shows the user's certificates grouped under expiration-date headers and lets the list be
 * filtered by category, vendor, a received-date range and an expiration-date range chosen in a
 * bottom sheet. Each load, whether from onResume, pull-to-refresh, a retry button or the filter
 * buttons, goes through fetchCertificateData. That method uses applyClickFlag to pick either the
 * unfiltered request in intiViewHolder or the filtered one in intiViewHolderFilter. Both requests
 * report back through succesCertificateListResponse, onError or ShowInternetError. The success
 * path regroups the flat records and refills certificatedataList, the same list the adapter
 * displays. Filter choices are kept in fields: the dropdown callbacks and the date dialogs write
 * them, the filtered request reads them, and Clear or Cancel resets them.
 */
package com.brateren.atlantis.UI.Fragment.Certificate

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindString

import com.brateren.atlantis.Pojo.Certificate.Category.CategoryDDData
import com.brateren.atlantis.Pojo.Certificate.Category.CategoryDDResponse
import com.brateren.atlantis.Pojo.Certificate.VendorDDData
import com.brateren.atlantis.Pojo.Certificate.VendorDDResponse
import com.brateren.atlantis.Pojo.Certificate.filter.CertificateData
import com.brateren.atlantis.Pojo.Certificate.list.CertificateDataList
import com.brateren.atlantis.R
import com.brateren.atlantis.UI.Activity.Certificate.AddCertificateActivityKotlin
import com.brateren.atlantis.UI.Activity.Certificate.Resource.Resource
import com.brateren.atlantis.UI.Activity.Certificate.ViewModel.CertificateViewModel
import com.brateren.atlantis.UI.Activity.Expenses.FullScreenActivity
import com.brateren.atlantis.UI.Custom_Widget.CustomEditText
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.KeyPairBoolData
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SingleSpinnerSearch
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressRelativeLayout
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.EmptyRecyclerView
import com.brateren.atlantis.UI.Custom_Widget.SavviDatePicker.CalendarPickerView
import com.brateren.atlantis.UI.Fragment.BaseFragmentDashBoard
import com.brateren.atlantis.UI.Fragment.Certificate.Resource.CertificateDataResponse
import com.brateren.atlantis.UI.Fragment.Certificate.Resource.ResourceList
import com.brateren.atlantis.UI.Fragment.Certificate.ViewModel.CertificateListViewModel
import com.brateren.atlantis.Utils.Common_Utils
import com.brateren.atlantis.Utils.DateTime_Parser
import com.deishelon.roundedbottomsheet.RoundedBottomSheetDialog

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The fragment is its own toolbar menu listener, adapter row-click listener and swipe-refresh
 * listener, so all of those callbacks land on methods of this class.
 */
class CertificateListFragmentKotlin :
    BaseFragmentDashBoard(), Toolbar.OnMenuItemClickListener,
    CertificateAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set from activity in onViewCreated. The date dialogs build an AlertDialog only when this is
     * non-null, and onViewCLick dereferences it with !!.
     */
    private var thiscontext: Context? = null
    var recycleview: EmptyRecyclerView? = null
    var progressEmpty: ProgressRelativeLayout? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var certificateListViewModel: CertificateListViewModel? = null
    var certificateViewModel: CertificateViewModel? = null
    private var certificateAdapter: CertificateAdapter? = null
    private var viewthis: View? = null
    var btnClear: Button? = null
    var spCategory: SingleSpinnerSearch? = null
    var spVendor: SingleSpinnerSearch? = null

    /**
     * Set to true by Apply and to false by Clear and Cancel. It decides whether
     * fetchCertificateData sends the filtered or the unfiltered request, and whether showInfo
     * shows or hides the header.
     */
    private var applyClickFlag: Boolean? = false
    private var vendorDDList: ArrayList<KeyPairBoolData>? = ArrayList()
    private var vendorDDListData: List<VendorDDData>? = ArrayList()
    /**
     * Stays null until init replaces it with an empty list. Category responses that arrive before
     * then build their options but add nothing to the list.
     */
    private var categoryDDList: ArrayList<KeyPairBoolData>? = null

    /**
     * The vendor option last reported as selected by the spinner callback. intiViewHolderFilter
     * treats an id of 0 as "no vendor filter". Clear and Cancel reset the choice by putting a new
     * instance here.
     */
    private var vendorData: KeyPairBoolData = KeyPairBoolData()
    private var categoryData: KeyPairBoolData = KeyPairBoolData()
    private var categoryDDListData: List<CategoryDDData>? = null
    private var currentCall: String? = "oncreate"
    var lvHeader: LinearLayout? = null

    /**
     * The label passed as the retry-button text to every showError call in this class.
     */
    @BindString(R.string.retry)
    var strRetry: String? = "Retry"
    private val TAG: String = "CertificateListFragmentKotlin"
    /**
     * Reused by each filtered request. It is cleared and refilled with the two converted bounds,
     * then assigned by reference to the request's receivedDate.
     */
    var dateReceivedList: ArrayList<String> = ArrayList()
    var dateExpiredList: ArrayList<String> = ArrayList()
    /**
     * Display text of the form "start to end" written by the expiration dialog. openBottomSheet
     * copies it back into the field when a filter is active.
     */
    private var strFilterDateExpiration: String? =null
    private var strFilterDateReceived: String? =null

    companion object {
        fun newInstance(): CertificateListFragmentKotlin {
            val args = Bundle()
            val fragment = CertificateListFragmentKotlin().apply {
                arguments = args
            }
            return fragment
        }
    }

    /**
     * The adapter is built on this very instance (cast to ArrayList). For that reason the success
     * path empties and refills the list in place and then calls notifyDataSetChanged. Assigning a
     * new list here would leave the adapter showing the old one.
     */
    private var certificatedataList: MutableList<CertificateDataResponse>? = ArrayList()



    var dateReceived: CustomEditText? = null
    var dateExpiration: CustomEditText? = null

    var list: ArrayList<String>? = ArrayList()
    var listDate: ArrayList<String>? = ArrayList()
    /**
     * Holds the start and end dates picked in the received-date dialog. initCalendar feeds this
     * list back through withSelectedDates, so the calendar reopens showing the previous range.
     */
    var selectedDatesGlobalDateReceived: ArrayList<Date>? = ArrayList()

    var listExpiration: ArrayList<String>? = ArrayList()
    var listDateExpiration: ArrayList<String>? = ArrayList()
    var selectedDatesGlobalDateExpiration: ArrayList<Date>? = ArrayList()
    var txtDate: TextView? = null
    var calendarDateReceived: CalendarPickerView? = null
    var calendarDateExpiration: CalendarPickerView? = null



    private var strDateReceived: String? = null
    private var strDateExpiration: String? = null

    /**
     * MM/dd/yyyy strings for the received-range bounds, written on Ok in openDateDialog. The
     * filtered request adds a received range only when both bounds are non-empty, so the "" set by
     * Clear removes it.
     */
    private var dateReceived1: String? = null
    private var dateReceived2: String? = null
    private var dateExpiration1: String? = null
    private var dateExpiration2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    /**
     * Runs each time the fragment resumes, including the return from the add/edit screen. It
     * reloads the list under the current filter flag and re-attaches the dropdown observers.
     */
    override fun onResume() {
        super.onResume()
        fetchCertificateData("")
        initBottomSheetViewHolder()
    }

    /**
     * thiscontext and viewthis must be assigned before init runs, because init finds every view
     * through viewthis.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        thiscontext = activity
        toolbar
        viewthis = view
        init()
    }

    /**
     * Wires the views, the toolbar menu, the refresh colours and the adapter, then starts an
     * unfiltered load. The loading state stays on screen until one of the result handlers replaces
     * it.
     */
    private fun init() {
        categoryDDList = ArrayList()
        categoryDDListData = ArrayList()
        vendorDDList = ArrayList()
        vendorDDListData = ArrayList()
        recycleview = viewthis?.findViewById(R.id.recycleview)
        swipeRefreshLayout = viewthis?.findViewById(R.id.swipeRefreshLayout)
        progressEmpty = viewthis?.findViewById(R.id.progress_empty_view)
        btnClear = viewthis?.findViewById(R.id.btnClear)
        lvHeader = viewthis?.findViewById(R.id.lv_header)


        // Clear performs the same reset as the sheet's Cancel button. Because applyClickFlag is
        // lowered first, showInfo hides the header and the fetch at the end takes the unfiltered
        // path.
        btnClear?.setOnClickListener {
            applyClickFlag = false
            showInfo()
            strDateReceived = ""
            strDateExpiration = ""
            strFilterDateReceived=""
            strFilterDateExpiration=""
            dateReceived1 = ""
            dateReceived2 = ""
            dateExpiration1 = ""
            dateExpiration2 = ""
            categoryData = KeyPairBoolData()
            vendorData = KeyPairBoolData()
            if (selectedDatesGlobalDateReceived != null) {
                if (selectedDatesGlobalDateReceived!!.size > 0) {
                    selectedDatesGlobalDateReceived!!.clear()
                }
            }

            if (selectedDatesGlobalDateExpiration != null) {
                if (selectedDatesGlobalDateExpiration!!.size > 0) {
                    selectedDatesGlobalDateExpiration!!.clear()
                }
            }
            fetchCertificateData("oncreate")
        }

        //Initialization of Toolbar.

        if (toolbar != null) {
            toolbar.inflateMenu(R.menu.certificate_menu)
            println("toolbar")
        }
        // Sends toolbar item clicks to onMenuItemClick.
        toolbar.setOnMenuItemClickListener(this)

        // Draws a white spinner on an accent-coloured circle. The !! throws if the fragment has no
        // activity at this point.
        swipeRefreshLayout?.setColorSchemeColors(activity?.resources?.getColor(R.color.white)!!);
        swipeRefreshLayout?.setProgressBackgroundColorSchemeResource(R.color.accent);
        swipeRefreshLayout?.setOnRefreshListener(this@CertificateListFragmentKotlin);

        // The adapter and the fragment share this list, which is what lets later responses update
        // the screen without creating a new adapter.
        certificateAdapter =
            CertificateAdapter(certificatedataList as ArrayList<CertificateDataResponse>)

        recycleview?.setLayoutManager(LinearLayoutManager(activity, RecyclerView.VERTICAL, false))
        recycleview?.setItemAnimator(DefaultItemAnimator())
        recycleview?.setAdapter(certificateAdapter)

        certificateAdapter!!.setOnItemClickListener(this)

        intiViewHolder()
        progressEmpty!!.showLoading()
    }

    /**
     * Gets the list view model scoped to this fragment on first use. Each call requests the list
     * with an empty CertificateData and adds a new observer tied to viewLifecycleOwner, so the
     * observer goes away when the fragment's view is destroyed.
     */
    fun intiViewHolder() {
        if (certificateListViewModel == null) {
            certificateListViewModel =
                ViewModelProvider(this).get(CertificateListViewModel::class.java)
        }

        certificateListViewModel!!.getCertificateListApi(CertificateData())
            .observe(viewLifecycleOwner, Observer { finalData ->
                when (finalData.status) {
                    ResourceList.Status.SUCCESS -> {
                        succesCertificateListResponse(finalData.data as CertificateDataList?)
                    }
                    ResourceList.Status.ERROR -> {
                        onError(finalData.message)
                    }
                    // Internet errors are handled the same way on the unfiltered and filtered
                    // paths.
                    ResourceList.Status.INTERNETERROR -> {
                        ShowInternetError()
                    }
                    // LOADING shows the global progress indicator. The SUCCESS, ERROR and
                    // INTERNETERROR handlers each call hideProgress.
                    ResourceList.Status.LOADING -> Common_Utils.showProgress(activity)
                    else -> {
                    }
                }
            })
    }

    /**
     * Stops the pull-to-refresh spinner and the global progress, then swaps the list for an error
     * state. That state's retry button calls settingClickListener, which fetches again. The !!
     * throws if the refresh layout was never found.
     */
    private fun ShowInternetError() {
        swipeRefreshLayout!!.isRefreshing = false
        Common_Utils.hideProgress()

        if (this.progressEmpty != null) this.progressEmpty!!.showError(
            R.drawable.ic_sad,
            "No internet connection available.",
            "No internet connection available.",
            strRetry,
            settingClickListener,
            visibleView
        )
    }

    /**
     * Builds the request from the saved filter state. For category and vendor, the option id is a
     * 1-based position assigned in the dropdown handlers, so 0 means nothing was chosen. values
     * holds the server id as text. Example: picking the second category gives id 2, and
     * data.category is set to that category's id string. A date range is added only when both of
     * its bounds are present.
     */
    private fun intiViewHolderFilter() {
        if (certificateListViewModel == null) {
            certificateListViewModel =
                ViewModelProvider(this).get(CertificateListViewModel::class.java)
        }
        var data = CertificateData()
        if (categoryData.id.toInt() != 0) {
            data.category = categoryData.values
        }else{
            data.category = null
        }
        if (vendorData.id.toInt() != 0) {
            data.vendor = vendorData.values
        }else{
            data.vendor = null
        }
        // Both expiration bounds must be non-empty. If only one is set, the request carries no
        // expiration range at all.
        if (Common_Utils.isNotNullOrEmpty(dateExpiration1) && Common_Utils.isNotNullOrEmpty(
                dateExpiration2
            )
        ) {

            if (!dateExpiredList.isEmpty()) {
                dateExpiredList.clear()
            }
            "++++intiViewHolderFilter: Exprired before${dateExpiration1}  ${dateExpiration2}"
            // Each bound is converted with DateTime_Parser.getApIResponseDate before it is sent.
            // The start bound is always added before the end bound.
            dateExpiredList.add(DateTime_Parser.getApIResponseDate(dateExpiration1.toString()))
            dateExpiredList.add(DateTime_Parser.getApIResponseDate(dateExpiration2.toString()))
            data.expirationDate = dateExpiredList
            "++++intiViewHolderFilter: Exprired after${DateTime_Parser.getApIResponseDate(
                dateExpiration1
            )}  ${DateTime_Parser.getApIResponseDate(dateExpiration2)}"
        }

        if (Common_Utils.isNotNullOrEmpty(dateReceived1?.toString()) && Common_Utils.isNotNullOrEmpty(
                dateReceived2.toString()
            )
        ) {
            if (!dateReceivedList.isEmpty()) {
                dateReceivedList.clear()
            }
            "+++++intiViewHolderFilter:Received  before${dateReceived1}  ${dateReceived1}"
            dateReceivedList.add(DateTime_Parser.getApIResponseDate(dateReceived1.toString()))
            dateReceivedList.add(DateTime_Parser.getApIResponseDate(dateReceived2.toString()))
            "+++++intiViewHolderFilter:Received  After${DateTime_Parser.getApIResponseDate(dateReceived1)}  ${DateTime_Parser.getApIResponseDate(
                dateReceived2
            )}"
            data.receivedDate = dateReceivedList
        }

        // The filtered result goes through exactly the same status handling as the unfiltered one.
        certificateListViewModel!!.getCertificateListApi(data)
            .observe(viewLifecycleOwner, Observer { finalData ->
                when (finalData.status) {
                    ResourceList.Status.SUCCESS -> {
                        succesCertificateListResponse(finalData.data as CertificateDataList?)
                    }
                    ResourceList.Status.ERROR -> {
                        onError(finalData.message)
                    }
                    ResourceList.Status.INTERNETERROR -> {
                        ShowInternetError()
                    }
                    ResourceList.Status.LOADING -> Common_Utils.showProgress(activity)
                    else -> {
                    }
                }
            })
    }

    /**
     * Stops the refresh and progress indicators, then regroups the records. A null response leaves
     * the current list unchanged. Otherwise the old groups are replaced by the new ones. An empty
     * grouping switches to a "No Data" state with a retry button, but the list is still emptied
     * and the adapter notified, so stale rows disappear.
     */
    fun succesCertificateListResponse(certificateDataList: CertificateDataList?) {
        if (swipeRefreshLayout != null) {
            if (swipeRefreshLayout!!.isRefreshing) swipeRefreshLayout!!.isRefreshing = false
        }
        Common_Utils.hideProgress()
        // When certificates is null, getSetData returns no dates, so this yields an empty list and
        // the "No Data" branch runs.
        var shiftDataList: List<CertificateDataResponse> = conversionList(certificateDataList?.certificates)

        if (certificateDataList != null) {
            Common_Utils.hideProgress()
            if (progressEmpty != null) progressEmpty!!.showContent()

            // Clearing before the addAll makes each response replace the previous rows instead of
            // appending to them.
            if (!certificatedataList.isNullOrEmpty()) {
                certificatedataList!!.clear()
            }

            if ("fromscreen".equals("onrefresh", true)) {
                certificatedataList?.clear()
            }

            if (shiftDataList.isEmpty()) {
                swipeRefreshLayout!!.isRefreshing = false
                "onError: No Data       ${progressEmpty}"
                if (Common_Utils.isNotNullOrEmpty("No Data ")) {
                    if (this.progressEmpty != null) this.progressEmpty!!.showError(
                        R.drawable.ic_sad,
                        "No Data",
                        "No Data",
                        strRetry,
                        settingClickListener,
                        this.visibleView
                    )
                }
            } else {
                certificatedataList?.addAll(shiftDataList)
            }
            certificateAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Turns flat records into one header entry per distinct expiration date, in order of first
     * appearance. Example: records dated A, B, A produce header A with two records, then header B
     * with one. Records with no expiration date appear under no header, so they are not shown.
     */
    private fun conversionList(serviceShiftListItem: List<com.brateren.atlantis.Pojo.Certificate.list.CertificateData>?): List<CertificateDataResponse> {
        var certificatedataList: ArrayList<CertificateDataResponse> = ArrayList()
        if (serviceShiftListItem != null) {
            "getSetData: CertificateList${serviceShiftListItem.size}"
        }
        val dateList: List<String> = getSetData(serviceShiftListItem)
        "getSetData: CertificateList  date ${dateList.size}"

        for (date in dateList) {
            var shiftsDataList: CertificateDataResponse = CertificateDataResponse()
            if (Common_Utils.isNotNullOrEmpty(date)) {
                shiftsDataList.headerTitle = date
                shiftsDataList.certificateDataList = getShiftChild(date, serviceShiftListItem).toMutableList()
                certificatedataList.add(shiftsDataList)
                "getShiftDataList: $date"
            }
        }
        return certificatedataList
    }

    /**
     * The duplicate check is exact string equality. Null items and blank dates are skipped.
     */
    private fun getSetData(resultList: List<com.brateren.atlantis.Pojo.Certificate.list.CertificateData>?): List<String> {
        // Collects the distinct expiration dates in order of appearance
        var dateListNew: MutableList<String> = java.util.ArrayList()

        if (resultList != null) {
            if (!resultList.isNullOrEmpty()) {
                "getSetData: ResultList ${resultList.size}"
                for (resultItem in resultList!!) {
                    if (resultItem != null) {
                        if (Common_Utils.isNotNullOrEmpty(resultItem.expirationDate)) {
                            val date: String = resultItem.expirationDate!!
                            if (!dateListNew.contains(resultItem.expirationDate)) {

                                dateListNew.add(date)
                            }
                            "getSetData: $date"
                        }
                    }
                }
            }
        }

        return dateListNew

    }

    /**
     * Scans the whole list once for each header, so grouping work grows with headers times
     * records. Dates are compared ignoring case. conversionList calls this only with dates that
     * came from a non-null list, so the !! on the list holds on that path.
     */
    private fun getShiftChild(
        date: String,
        serviceShiftListItem: List<com.brateren.atlantis.Pojo.Certificate.list.CertificateData>?
    ): List<com.brateren.atlantis.Pojo.Certificate.list.CertificateData> {
        var certificateDataList: MutableList<com.brateren.atlantis.Pojo.Certificate.list.CertificateData> =
            java.util.ArrayList()
        val size: Int = serviceShiftListItem!!.size
        for (i in 0 until size) {

            if (serviceShiftListItem != null) {
                if (Common_Utils.isNotNullOrEmpty(serviceShiftListItem[i]?.expirationDate)) {
                    if (date.equals(serviceShiftListItem[i]?.expirationDate, true)) {
                        certificateDataList.add(serviceShiftListItem[i])
                    }
                }
            }

        }
        return certificateDataList
    }

    /**
     * Gets the dropdown view model scoped to the fragment. Observers owned by the fragment are
     * removed before new ones are added. This matters because the method runs on every resume and
     * every time the sheet opens, and without the removal each call would add another observer and
     * each response would be handled several times.
     */
    private fun initBottomSheetViewHolder() {
        certificateViewModel = ViewModelProvider(this).get(CertificateViewModel::class.java)
        certificateViewModel!!.getVendorDD.removeObservers(this)
        certificateViewModel!!.getVendorDD.observe(this) { finalData ->
            when (finalData.status) {
                Resource.Status.SUCCESS -> {
                    succesVendorDDResponse(finalData.data as VendorDDResponse?)
                }
                Resource.Status.ERROR -> {
                    onError(finalData.message)
                }

                Resource.Status.LOADING -> Common_Utils.showProgress(activity)
                else -> {
                }
            }
        }

        certificateViewModel!!.getCategoryDD.removeObservers(this)
        certificateViewModel!!.getCategoryDD.observe(this) { finalData ->
            when (finalData.status) {
                Resource.Status.SUCCESS -> {
                    succesCategoryDDResponse(finalData.data as CategoryDDResponse?)
                }
                Resource.Status.ERROR -> {
                    onError(finalData.message)
                }

                Resource.Status.LOADING -> Common_Utils.showProgress(activity)
                else -> {
                }
            }
        }
    }

    /**
     * A null or empty message only stops the indicators and leaves the current screen state in
     * place. A non-empty message is shown in the error state with a retry button.
     */
    fun onError(errMsg: String?) {
        Common_Utils.hideProgress()
        swipeRefreshLayout!!.isRefreshing = false
        "onError: $errMsg      $progressEmpty"
        if (errMsg != null && Common_Utils.isNotNullOrEmpty(errMsg)) {
            if (this.progressEmpty != null) this.progressEmpty!!.showError(
                R.drawable.ic_sad,
                errMsg,
                errMsg,
                strRetry,
                settingClickListener,
                this.visibleView
            )
        }
    }

    /**
     * Rebuilds the category options on every response. Each option gets id = position + 1, name =
     * the category name (or "" when null), and values = the category's id as text. Example:
     * categories with ids 7 and 9 become options (1, "7") and (2, "9"). If spCategory has not been
     * bound yet, the safe call skips setItems and the options only wait in the list.
     */
    fun succesCategoryDDResponse(data: CategoryDDResponse?) {
        Common_Utils.hideProgress()
        if (data != null) {
            categoryDDListData = data.data
            Common_Utils.hideProgress()

            if (categoryDDList != null) {
                if (!categoryDDList!!.isEmpty()) {
                    categoryDDList!!.clear()
                }
            }
            for (i in categoryDDListData!!.indices) {
                val keyPairBoolData = KeyPairBoolData()
                keyPairBoolData.id = (i + 1).toLong()
                keyPairBoolData.name = categoryDDListData?.get(i)?.name ?: ""
                keyPairBoolData.values = categoryDDListData?.get(i)?.id.toString()
                keyPairBoolData.isSelected = false
                if (categoryDDList != null) {
                    categoryDDList!!.add(keyPairBoolData)
                }
            }

            // The callback walks every item and keeps the last one marked selected in
            // categoryData. That field is what intiViewHolderFilter reads.
            spCategory?.setItems(categoryDDList, false, -1) { items ->
                for (i in items.indices) {
                    if (items[i].isSelected) {
                        categoryData = items[i]
                    }
                }

            }

        }
    }

    /**
     * Does the same as succesCategoryDDResponse but for vendors: positional ids starting at 1, the
     * server id stored as text in values, and the selection written to vendorData.
     */
    fun succesVendorDDResponse(data: VendorDDResponse?) {
        Common_Utils.hideProgress()
        if (data != null) {
            vendorDDListData = data.data
            Common_Utils.hideProgress()

            if (vendorDDList != null) {
                if (!vendorDDList!!.isEmpty()) {
                    vendorDDList!!.clear()
                }
            }
            for (i in vendorDDListData!!.indices) {
                val keyPairBoolData = KeyPairBoolData()
                keyPairBoolData.id = (i + 1).toLong()
                keyPairBoolData.name = vendorDDListData?.get(i)?.name ?: ""
                keyPairBoolData.values = vendorDDListData?.get(i)?.id.toString()
                keyPairBoolData.isSelected = false
                if (vendorDDList != null) {
                    vendorDDList!!.add(keyPairBoolData)
                }
            }

            spVendor?.setItems(vendorDDList, false, -1) { items ->
                for (i in items.indices) {
                    if (items[i].isSelected) {
                        vendorData = items[i]
                    }
                }

            }

        }
    }

    /**
     * Puts the screen into its loading state, then chooses the request from applyClickFlag.
     * Refresh, retry and the sheet buttons all come through here, so all of them respect the
     * current filter.
     */
    private fun fetchCertificateData(fromOncreate: String) {
        progressEmpty!!.showLoading()
        if (applyClickFlag == true) {
            intiViewHolderFilter()
        } else {
            intiViewHolder()
        }
    }

    /**
     * The retry action shared by every error state this fragment shows. It reloads with whatever
     * filter is currently set.
     */
    private val settingClickListener = View.OnClickListener { view: View? ->
        fetchCertificateData("oncreate")
    }

    override fun getLayout(): Int {
        return R.layout.fragment_certificate_list_kotlin
    }

    override fun getTitle(): Int {
        return R.string.certificate
    }

    override fun hasCustomToolbar(): Boolean {
        return true
    }

    /**
     * Each action runs only when Common_Utils.handleMultipleClick returns true. Every item,
     * including unhandled ones, is reported as consumed.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item!!.itemId) {

            R.id.action_add -> {
                if (Common_Utils.handleMultipleClick()) {
                    reDirectAddCertificateActivity()
                }
            }
            R.id.action_filter -> {
                if (Common_Utils.handleMultipleClick()) {
                    openBottomSheet()
                }
                return true
            }
            R.id.action_filter_orrange -> {
                if (Common_Utils.handleMultipleClick()) {
                }
                return true
            }

            else -> {
            }
        }
        return true
    }

    private fun reDirectAddCertificateActivity() {
        startActivity(Intent(activity, AddCertificateActivityKotlin::class.java))
    }

    /**
     * Opens the same screen that the add action opens, but with the row's id in the
     * "CertificateId" extra.
     */
    override fun onMoreClick(headerPos: Int, childPos: Int, id: String?) {
        var intent = (Intent(
            activity,
            AddCertificateActivityKotlin::class.java
        ))
        "onMoreClick: $id"
        intent.putExtra("CertificateId", id)
        activity?.startActivity(intent)
    }

    /**
     * A path counts as an image when it contains ".png", ".jpg" or ".jpeg" anywhere; the match is
     * case-sensitive. Example: "x/cert.jpeg" opens in FullScreenActivity, while "x/cert.JPG" goes
     * to openPDFDocument. The image path is passed under "BitmapImage" together with the string
     * "false" under "flag".
     */
    override fun onViewCLick(headerPos: Int, childPos: Int, strFilePath: String?) {
        val isImage: Boolean = Common_Utils.isNotNullOrEmpty(strFilePath) && (
                (strFilePath?.contains(".png") ?: false) ||
                        (strFilePath?.contains(".jpg") ?: false) ||
                        (strFilePath?.contains(".jpeg") ?: false)
                )

        if (isImage) {
            val intent = Intent(activity, FullScreenActivity::class.java)
            intent.putExtra("BitmapImage", strFilePath)
            intent.putExtra("flag", "false")
            startActivity(intent)
        } else {
            "233 : $strFilePath"
            openPDFDocument(thiscontext!!, strFilePath.toString())
        }
    }

    override fun onItemClick(headerPos: Int, childPos: Int) {
    }

    /**
     * A pull-to-refresh keeps the active filter, because fetchCertificateData still reads
     * applyClickFlag.
     */
    override fun onRefresh() {
        currentCall = "onrefresh"
        fetchCertificateData("onrefresh")
    }

    /**
     * Inflates a new sheet each time it opens and points spVendor, spCategory and the date fields
     * at that sheet's views. When a filter is active, the saved names and ranges are written back
     * into the fields. Apply turns the filter on, Cancel clears every filter field and reloads
     * unfiltered, and the cross only dismisses the sheet.
     */
    private fun openBottomSheet() {
        val layoutInflater: LayoutInflater? = activity?.getLayoutInflater()
        val view: View? = layoutInflater?.inflate(R.layout.filter_bottom_sheet_certificate, null)
        val mBottomSheetDialog = RoundedBottomSheetDialog(requireActivity())
        mBottomSheetDialog.setContentView(view!!)
        var ivCross: ImageView = view.findViewById<ImageView>(R.id.iv_cross)!!
        var tvCancel: TextView = view.findViewById<TextView>(R.id.tv_cancel)!!
        var applyFilter: Button = view.findViewById<Button>(R.id.apply_filter)!!

        dateReceived = view.findViewById(R.id.date_received)
        dateExpiration = view.findViewById(R.id.date_expiration)
        spVendor = view.findViewById(R.id.sp_vendor)
        spCategory = view.findViewById(R.id.sp_category)
        // This must run after the spinners are bound. The dropdown responses call setItems on
        // spVendor and spCategory, which now refer to this sheet's spinners.
        initBottomSheetViewHolder()

        dateExpiration?.setOnClickListener(View.OnClickListener {
            if (Common_Utils.handleMultipleClick()) {
                openDateDialogExpiration()
            }
        })

        dateReceived?.setOnClickListener(View.OnClickListener {
            if (Common_Utils.handleMultipleClick()) {
                openDateDialog()
            }
        })
        // Only text is restored here. The spinner option lists are refilled separately when the
        // dropdown responses arrive.
        if (applyClickFlag == true) {
            "openBottomSheet Filter true:  ${vendorData.name}      $spCategory"
            if (Common_Utils.isNotNullOrEmpty(vendorData.name)) {
                spVendor!!.setText(vendorData.name.toString())
            }
            if (Common_Utils.isNotNullOrEmpty(categoryData.name)) {
                categoryData.name
                spCategory!!.setText(categoryData.name.toString())
            }

            if (Common_Utils.isNotNullOrEmpty(strFilterDateReceived)) {
                dateReceived!!.setText(strFilterDateReceived)
            }

            if (Common_Utils.isNotNullOrEmpty(strFilterDateExpiration)) {
                dateExpiration!!.setText(strFilterDateExpiration)
            }

        } else {
            "openBottomSheet Filter false:  ${vendorData.name}"
        }

        // Lowers the flag before showInfo so the header hides. The rest is the same reset as
        // Clear, followed by an unfiltered reload.
        tvCancel.setOnClickListener(View.OnClickListener {
            applyClickFlag = false
            showInfo()
            mBottomSheetDialog.dismiss()
            strFilterDateExpiration = ""
            strFilterDateReceived = ""
            strDateExpiration = ""
            strDateReceived = ""

            dateReceived1 = ""
            dateReceived2 = ""
            dateExpiration1 = ""
            dateExpiration2 = ""
            categoryData = KeyPairBoolData()
            vendorData = KeyPairBoolData()

            if (selectedDatesGlobalDateReceived != null) {
                if (selectedDatesGlobalDateReceived!!.size > 0) {
                    selectedDatesGlobalDateReceived!!.clear()
                }
            }

            if (selectedDatesGlobalDateExpiration != null) {
                if (selectedDatesGlobalDateExpiration!!.size > 0) {
                    selectedDatesGlobalDateExpiration!!.clear()
                }
            }
            fetchCertificateData("oncreate")
        })

        // The flag is raised before the fetch so fetchCertificateData takes the filtered path with
        // the fields chosen in this sheet.
        applyFilter.setOnClickListener(View.OnClickListener {
            applyClickFlag = true
            fetchCertificateData("oncreate")
            showInfo()
            mBottomSheetDialog.dismiss()
        })

        // Dismisses without resetting anything. Dropdown and date choices already written to the
        // fields stay there and are used by the next filtered fetch, which can also come from a
        // refresh when the filter is on.
        ivCross.setOnClickListener(View.OnClickListener {
            mBottomSheetDialog.dismiss()
        })

        mBottomSheetDialog.show()
    }

    /**
     * Shows and slides in the filter header while a filter is applied; otherwise hides it and
     * slides it out. A null applyClickFlag would throw at the !!.
     */
    private fun showInfo() {
        if (applyClickFlag!!) {
            if (lvHeader != null) lvHeader!!.setVisibility(View.VISIBLE)
            Common_Utils.animate_view(R.anim.screen_push_down_in, lvHeader)
        } else {
            if (lvHeader != null) lvHeader!!.setVisibility(View.GONE)
            Common_Utils.animate_view(R.anim.screen_push_up_out, lvHeader)
        }
    }


    /**
     * Builds a dialog around a calendar in range mode. On Ok, the first and last selected dates
     * become the range: they are saved as Date objects for reopening and as MM/dd/yyyy strings for
     * the request and the field text. Any exception thrown while reading the selection, such as
     * indexing an empty selection, is caught and printed.
     */
    private fun openDateDialog() {
        var builder: AlertDialog.Builder? =
            if (thiscontext == null) null else AlertDialog.Builder(thiscontext!!)
        var inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var dialogView: View = inflater.inflate(R.layout.date_layout, null);
        builder?.setView(dialogView)
            ?.setNegativeButton("Cancel", DialogInterface.OnClickListener { dialogInterface, i ->
                dialogInterface.dismiss()
            })
            ?.setPositiveButton("Ok", DialogInterface.OnClickListener { dialogInterface, i ->
                dialogInterface.dismiss()

                if (selectedDatesGlobalDateReceived != null) {
                    if (selectedDatesGlobalDateReceived!!.size > 0) {
                        selectedDatesGlobalDateReceived!!.clear()
                    }
                }

                try {
                    if (calendarDateReceived != null) {
                        if (calendarDateReceived!!.selectedDates != null) {

                            if (calendarDateReceived!!.selectedDates[0] != null) {
                                // The list was just cleared, so it becomes [start, end]. A one-day
                                // pick stores the same date twice. Example: picking Monday through
                                // Friday stores [Monday, Friday], and the field shows "Monday's
                                // date to Friday's date" in MM/dd/yyyy.
                                selectedDatesGlobalDateReceived?.add(
                                    0,
                                    calendarDateReceived!!.selectedDates[0]
                                )
                            }
                            if (calendarDateReceived!!.selectedDates[calendarDateReceived!!.selectedDates.size - 1] != null) {
                                selectedDatesGlobalDateReceived?.add(
                                    1,
                                    calendarDateReceived!!.selectedDates[calendarDateReceived!!.selectedDates.size - 1]
                                )
                            }

                            var df = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
                            dateReceived1 =
                                df.format(calendarDateReceived!!.selectedDates[0])
                            dateReceived2 =
                                df.format(calendarDateReceived!!.selectedDates[calendarDateReceived!!.selectedDates.size - 1])
                            dateReceived?.setText(
                                dateReceived1 +
                                        " to " + dateReceived2
                            )
                            strFilterDateReceived = dateReceived1 + " to " + dateReceived2

                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })

        // calendarDateReceived must be assigned before initCalendar, because every call inside
        // initCalendar is a safe call on this field.
        calendarDateReceived = dialogView.findViewById<CalendarPickerView>(R.id.calendar_view1)
        initCalendar()

        // Create and show the AlertDialog
        val dialog = builder?.create()
        if (dialog != null) {
            dialog?.show()
        }

    }

    /**
     * Sets up the received-date calendar. The window runs from ten years back to one day past now,
     * Saturdays and Sundays are deactivated, selection uses range mode, and the previously saved
     * range is pre-selected. The view then scrolls to the current date.
     */
    private fun initCalendar() {
        var today = Calendar.getInstance(TimeZone.getDefault(), Locale.US)
        today.add(Calendar.DAY_OF_MONTH, +1)
        today.setFirstDayOfWeek(Calendar.MONDAY)
       "data Next: ${today.time}"

        val min = Calendar.getInstance(TimeZone.getDefault(), Locale.US)
        min.add(Calendar.YEAR, -10)
        min.setFirstDayOfWeek(Calendar.MONDAY)

        val disabledDays = ArrayList<Int>()
        if (disabledDays.size > 0) {
            disabledDays.clear()
        }
        disabledDays.add(Calendar.SUNDAY)
        disabledDays.add(Calendar.SATURDAY)
        calendarDateReceived?.deactivateDates(disabledDays)


        val listHolidayNew = ArrayList<Date?>()

        val format = SimpleDateFormat("dd-MM-yyyy")
        var date: Date? = null
        var date2: Date? = null

        try {
            date = format.parse(getCurrentDate1().toString())
            date2 = format.parse("21-01-2021")
            listHolidayNew.add(date)
            listHolidayNew.add(date2)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        if (selectedDatesGlobalDateReceived != null) {
            // When the saved list has four entries, the items at index 3 and then index 2 are
            // removed. Removing the higher index first keeps index 2 pointing at the intended
            // item, and the first two entries are left.
            if (selectedDatesGlobalDateReceived!!.size == 4) {
                "selectedDatesGlobalDateReceived124$selectedDatesGlobalDateReceived"
                selectedDatesGlobalDateReceived!!.removeAt(3)
                selectedDatesGlobalDateReceived!!.removeAt(2)
            }
        }
        calendarDateReceived?.init(
            min.time,
            today.time,
            TimeZone.getDefault(),
            Locale.US,
            SimpleDateFormat("MMMM, yyyy", Locale.UK)
        )
            ?.inMode(CalendarPickerView.SelectionMode.RANGE)?.withDeactivateDates(disabledDays)
            ?.withSelectedDates(selectedDatesGlobalDateReceived)
        calendarDateReceived?.scrollToDate(Date())
    }

    fun getCurrentDate(): Date? {
        val cal = Calendar.getInstance()
        val date = cal.time
        val formatter = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
        val formatteddate = formatter.format(date.time)

        return date
    }

    /**
     * Returns today's date as MM/dd/yyyy text in the device locale.
     */
    fun getCurrentDate1(): String? {
        val cal = Calendar.getInstance()
        val date = cal.time
        val formatter = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
        val formatteddate = formatter.format(date.time)

        return formatteddate
    }

    /**
     * Same flow as openDateDialog, but writes the expiration fields. Each dialog inflates its own
     * copy of date_layout, so the two calendars share a view id but are separate instances.
     */
    private fun openDateDialogExpiration() {
        var builder: AlertDialog.Builder? =
            if (thiscontext == null) null else AlertDialog.Builder(thiscontext!!)
        var inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var dialogView: View = inflater.inflate(R.layout.date_layout, null);
        builder?.setView(dialogView)
            ?.setNegativeButton("Cancel", DialogInterface.OnClickListener { dialogInterface, i ->
                dialogInterface.dismiss()
            })
            ?.setPositiveButton("Ok", DialogInterface.OnClickListener { dialogInterface, i ->
                dialogInterface.dismiss()

                if (selectedDatesGlobalDateExpiration != null) {
                    if (selectedDatesGlobalDateExpiration!!.size > 0) {
                        selectedDatesGlobalDateExpiration!!.clear()
                    }
                }

                try {
                    if (calendarDateExpiration != null) {
                        if (calendarDateExpiration!!.selectedDates != null) {

                            if (calendarDateExpiration!!.selectedDates[0] != null) {
                                selectedDatesGlobalDateExpiration?.add(
                                    0,
                                    calendarDateExpiration!!.selectedDates[0]
                                )
                            }
                            if (calendarDateExpiration!!.selectedDates[calendarDateExpiration!!.selectedDates.size - 1] != null) {
                                selectedDatesGlobalDateExpiration?.add(
                                    1,
                                    calendarDateExpiration!!.selectedDates[calendarDateExpiration!!.selectedDates.size - 1]
                                )
                            }

                            var df = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
                            dateExpiration1 =
                                df.format(calendarDateExpiration!!.selectedDates[0])
                            dateExpiration2 =
                                df.format(
                                    calendarDateExpiration!!.selectedDates[calendarDateExpiration!!.selectedDates.size - 1])
                            dateExpiration?.setText(dateExpiration1 + " to " + dateExpiration2)
                            strFilterDateExpiration = dateExpiration1 + " to " + dateExpiration2

                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })

        calendarDateExpiration = dialogView.findViewById<CalendarPickerView>(R.id.calendar_view1)
        initCalendarExpiration()

        // Create and show the AlertDialog
        val dialog = builder?.create()
        if (dialog != null) {
            dialog?.show()
        }

    }

    /**
     * Applies the same window, weekend rules and range mode as initCalendar, pre-selecting the
     * saved expiration range instead.
     */
    private fun initCalendarExpiration() {
        var today = Calendar.getInstance(TimeZone.getDefault(), Locale.US)
        today.add(Calendar.DAY_OF_MONTH, +1)
        today.setFirstDayOfWeek(Calendar.MONDAY)
        "data Next: ${today.time}"

        val min = Calendar.getInstance(TimeZone.getDefault(), Locale.US)
        min.add(Calendar.YEAR, -10)
        min.setFirstDayOfWeek(Calendar.MONDAY)

        val disabledDays = ArrayList<Int>()
        if (disabledDays.size > 0) {
            disabledDays.clear()
        }
        disabledDays.add(Calendar.SUNDAY)
        disabledDays.add(Calendar.SATURDAY)
        calendarDateExpiration?.deactivateDates(disabledDays)


        val listHolidayNew = ArrayList<Date?>()

        val format = SimpleDateFormat("dd-MM-yyyy")
        var date: Date? = null
        var date2: Date? = null

        try {
            date = format.parse(getCurrentDate1().toString())
            date2 = format.parse("21-01-2021")
            listHolidayNew.add(date)
            listHolidayNew.add(date2)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Uses the same four-entry trim as the received calendar. Removing index 3 before index 2
        // keeps the first two dates.
        if (selectedDatesGlobalDateExpiration != null) {
            if (selectedDatesGlobalDateExpiration!!.size == 4) {
                "selectedDatesGlobalDateReceived124$selectedDatesGlobalDateExpiration"
                selectedDatesGlobalDateExpiration!!.removeAt(3)
                selectedDatesGlobalDateExpiration!!.removeAt(2)
            }
        }
        calendarDateExpiration?.init(
            min.time,
            today.time,
            TimeZone.getDefault(),
            Locale.US,
            SimpleDateFormat("MMMM, yyyy", Locale.UK)
        )
            ?.inMode(CalendarPickerView.SelectionMode.RANGE)?.withDeactivateDates(disabledDays)
            ?.withSelectedDates(selectedDatesGlobalDateExpiration)
        calendarDateExpiration?.scrollToDate(Date())
    }


    fun openPDFDocument(context: Context, url: String?) {
        "onCreate222 : $url"
        try {
            if (url != null) {
                if (url.contains("https://")) {
                    "onCreate444 : $url"
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(url)
                        )
                    )
                } else {
                    "onCreate555 : $url"
                    val file = File(url)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(
                        getUriFromFile(file),
                        "application/pdf"
                    )
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_ACTIVITY_NO_HISTORY
                    startActivity(intent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "Unable to open this file.", Toast.LENGTH_SHORT).show()
        }
    }

    fun getUriFromFile(file: File?): Uri {
        var projectFolderUri: Uri
        projectFolderUri =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) Uri.fromFile(file) else FileProvider.getUriForFile(
                requireActivity(), requireActivity().packageName + ".provider", file!!
            )
        return projectFolderUri
    }

}
