/*
 * Shows sections of certificate records in a sectioned RecyclerView, where each section has a
 * header date and a list of certificates. The SectionedRecyclerViewAdapter base class makes the
 * calls. getSectionCount and getItemCount set the size of the list, and onCreateViewHolder
 * inflates either a header layout or an item layout. The onBind methods then fill one shared
 * ViewHolder type. Clicks go back through a single optional OnItemClickListener, which each
 * handler reads only when the click fires, so the listener may be set or cleared at any time.
 */
package com.brateren.atlantis.UI.Fragment.Certificate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brateren.atlantis.Pojo.Certificate.list.CertificateData
import com.brateren.atlantis.R
import com.brateren.atlantis.UI.Custom_Widget.FontDrawable.FontText
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.SectionedRecyclerViewAdapter
import com.brateren.atlantis.UI.Fragment.Certificate.Resource.CertificateDataResponse
import com.brateren.atlantis.Utils.Common_Utils
import com.brateren.atlantis.Utils.DateTime_Parser

import java.util.Date

/**
 * Sections appear in list order. The section numbers the base class passes in are used directly as
 * indexes into mData.
 */
class CertificateAdapter(private val mData: List<CertificateDataResponse>) : SectionedRecyclerViewAdapter<CertificateAdapter.ViewHolder>() {
    private var mItemClickListener: OnItemClickListener? = null
    /**
     * For example, three responses give three headers.
     */
    override fun getSectionCount(): Int {
        return mData.size
    }

    override fun getItemCount(section: Int): Int {
        // certificateDataList must not be null for any section, or the !! on the next line throws
        // when the base class asks for the count.
        val reposList = mData[section].certificateDataList
        return reposList!!.size
    }
   private val TAG = "CertificateAdapter"

    var dateList: List<String>? = null
    var dates: List<Date>? = null
    /**
     * When headerTitle is null, nothing is written, so a recycled header keeps its earlier date
     * text.
     */
    override fun onBindHeaderViewHolder(holder: ViewHolder?, section: Int) {
        val headerTitle = mData[section].headerTitle
        if (headerTitle != null) {
            // A title of "-" is treated like an empty one and falls through to today's date.
            if (Common_Utils.isNotNullOrEmpty(headerTitle) && headerTitle != "-") {
                val formattedDate = DateTime_Parser.get_FROM_DATE1(headerTitle)
                if (holder != null) {
                    // If parsing gives empty text, the view is left unchanged.
                    if (Common_Utils.isNotNullOrEmpty(formattedDate)) {
                        holder.txtDate?.text = formattedDate
                    }
                }
            } else {
                // No usable header date: show today's date instead
                val currentDateFormatted = Common_Utils.getCurrentDateFormatted()
                holder?.txtDate?.text = currentDateFormatted
            }
        }
    }

    /**
     * relativePosition indexes within the section, while absolutePosition counts across the whole
     * list.
     */
    override fun onBindViewHolder(holder: ViewHolder?, section: Int, relativePosition: Int, absolutePosition: Int) {
        val reposList = mData[section].certificateDataList
        // The row itself may be null. In that case no text is bound, but the click listeners below
        // are still attached.
        val userName = reposList!![relativePosition]
        if (userName != null) {
            val strName: String? = userName.certificateName
            if (strName != null && Common_Utils.isNotNullOrEmpty(userName.certificateName)) {
                holder?.txtCertificateName?.text = userName.certificateName
            } else {
                holder?.txtCertificateName?.text = ""
            }

            // The custom value is the fallback. For example, an empty category with a
            // customCategory of "Safety" shows "Safety".
            if(Common_Utils.isNotNullOrEmpty(userName.category))
            {
                holder?.txtCategory?.text = userName.category
            }
            else
            {
                holder?.txtCategory?.text = userName.customCategory
            }

            if(Common_Utils.isNotNullOrEmpty(userName.vendor))
            {
                holder?.txtVendor?.text = userName.vendor
            }
            else
            {
                holder?.txtVendor?.text = userName.customVendor
            }

            // The received date is written only when formatting gives non-empty text. Otherwise
            // the recycled view keeps its earlier text.
            val formattedDate = DateTime_Parser.get_FROM_DATE_FEILDS(userName.receivedDate)
            if (Common_Utils.isNotNullOrEmpty(formattedDate))
                holder?.txtDateReceived?.text = formattedDate

            // A missing expiration date, or one equal to "-", is shown as a literal "-".
            if(Common_Utils.isNotNullOrEmpty(userName.expirationDate)  && userName.expirationDate!="-")
            {
                val expirationDateFormat = DateTime_Parser.get_FROM_DATE_FEILDS(userName.expirationDate)
                if (Common_Utils.isNotNullOrEmpty(expirationDateFormat))
                    holder?.txtDateExpiration?.text = expirationDateFormat
            }
            else
            {
                val expirationDateFormat = Common_Utils.getCurrentDateMyShift()
                holder?.txtDateExpiration?.text = "-"
            }

            // The View link is shown only when a certificate file is present.
            if(userName.certificate != null && Common_Utils.isNotNullOrEmpty(userName.certificate+""))
            {
                holder?.tvView?.visibility = View.VISIBLE
            }
            else
            {
                holder?.tvView?.visibility = View.GONE
            }
        }
        if (holder != null) {
            // Listeners are set again on every bind, so each lambda captures this row's positions
            // and record.
            holder.ivEdit?.setOnClickListener {
                if (mItemClickListener != null) {
                    // The id passed on is null when the row is null.
                    mItemClickListener!!.onMoreClick(relativePosition,absolutePosition, userName?.id)
                }
            }
        }
        holder?.tvView?.setOnClickListener {
            if (mItemClickListener != null) {
                // A null certificate or row reaches the listener as null.
                val strFileLink = userName?.certificate
                mItemClickListener!!.onViewCLick(relativePosition, absolutePosition, strFileLink)
            }
        }
    }

    /**
     * The header flag picks the layout. Only the item root is given the id card_view here, and
     * that id is what ViewHolder.onClick checks before forwarding a click.
     */
    override fun onCreateViewHolder(parent: ViewGroup, header: Boolean): ViewHolder {
        var view: View? = null
        view = if (header) {
            LayoutInflater.from(parent.context)
                    .inflate(R.layout.custom_header_callout_request, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.custom_certificate_item,parent,false)
                    .also { it.setId(R.id.card_view) }
        }
        return ViewHolder(view)
    }

    /**
     * One holder type serves both layouts. findViewById returns null for ids a layout lacks, and
     * the ?. calls during binding allow for that.
     */
    inner class ViewHolder : RecyclerView.ViewHolder, View.OnClickListener {
        var txtCertificateName: TextView? = null
        var txtVendor: TextView? = null
        var txtCategory: TextView? = null
        var txtDateReceived: TextView? = null
        var txtDateExpiration: TextView? = null
        var txtDate: TextView? = null
        var ftDetail: FontText? = null
        var ivEdit: ImageView? = null
        var tvView: TextView? = null
        constructor(itemView: View) : super(itemView) {
            txtCertificateName = itemView.findViewById(R.id.txt_certificate_name)
            txtVendor = itemView.findViewById(R.id.txt_vender)
            txtCategory = itemView.findViewById(R.id.txt_category)
            txtDateReceived = itemView.findViewById(R.id.txt_date_received)
            txtDateExpiration = itemView.findViewById(R.id.txt_expiration_date)
            txtDate = itemView.findViewById(R.id.txt_shift_date)
            ftDetail = itemView.findViewById(R.id.ft_detail)
            ivEdit = itemView.findViewById(R.id.iv_edit)
            tvView = itemView.findViewById(R.id.tv_file_view)
            // One listener on the root view; onClick forwards only when the clicked view's id
            // equals card_view.
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (mItemClickListener != null) {
                if (v.id == R.id.card_view) {
                    // The flat adapter position is turned into section and child indexes through
                    // the base class before onItemClick is called.
                    mItemClickListener!!.onItemClick(getParentPosition(getAdapterPosition()), getChildPosition(getAdapterPosition()))
                }
            }
        }
    }

    /**
     * Passing null clears the listener, and later clicks are then ignored.
     */
    fun setOnItemClickListener(mitemClickListener: OnItemClickListener?) {
        mItemClickListener = mitemClickListener
    }

    /**
     * onMoreClick and onViewCLick get the row's relative and absolute positions in their first two
     * arguments. onItemClick gets section and child indexes.
     */
    interface OnItemClickListener {
        fun onItemClick(headerPos: Int, childPos: Int)
        fun onMoreClick(headerPos: Int, childPos: Int,id:String?)
        fun onViewCLick(headerPos: Int, childPos: Int,strFilePath:String?)
    }
}
