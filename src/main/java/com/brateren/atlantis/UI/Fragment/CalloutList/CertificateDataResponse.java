/*
 * Holds one section for CertificateAdapter: headerTitle is reformatted into the section header,
 * and certificateDataList supplies the rows, with its size as the row count. fullDate is stored
 * alongside them through plain getters and setters.
 */
package com.brateren.atlantis.UI.Fragment.CalloutList;

import com.brateren.atlantis.Pojo.Certificate.filter.CertificateData;

import java.util.List;

public class CertificateDataResponse {

    public String headerTitle;
    public String fullDate;
    /**
     * Must be non-null once the adapter uses this section, because its size() is read directly for
     * the row count.
     */
    public List<CertificateData> certificateDataList;

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getFullDate() {
        return fullDate;
    }

    public void setFullDate(String fullDate) {
        this.fullDate = fullDate;
    }

    public List<CertificateData> getCertificateDataList() {
        return certificateDataList;
    }

    public void setCertificateDataList(List<CertificateData> certificateDataList) {
        this.certificateDataList = certificateDataList;
    }


}
