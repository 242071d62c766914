/*
 * Holds a flat sequence record and rebuilds it as an Appointment object graph. getAppointment
 * creates a fresh AppointmentTime, PackageItem, UserInfo and Appointment on every call and copies
 * the matching fields into them, while AdviserInfo supplies the adviser and a company that merges
 * its company details with its own location. Lists such as sequencePackageItems and customerFile
 * are assigned by reference, not copied.
 */
package com.calralix.daran.core.model.response;

import com.calralix.daran.core.model.Adviser;
import com.calralix.daran.core.model.AdviserCompany;
import com.calralix.daran.core.model.Appointment;
import com.calralix.daran.core.model.AppointmentTime;
import com.calralix.daran.core.model.PackageItem;
import com.calralix.daran.core.model.UserInfo;
import com.calralix.daran.core.model.request.CustomerFeedbackItem;

import java.io.Serializable;
import java.util.List;

/**
 * this class hold an Sequence
 */
public class Sequence implements Serializable {

    public String sequenceId;

    public Integer sequenceType;

    public String sequenceTypeName;

    public String scheduleId;

    public String sequencePackageId;

    public Boolean canChangeTime;

    public Double totalSalePrice;

    public String advisorAppointmentStartingTime;

    public String advisorAppointmentEndingTime;

    public AdviserInfo advisorInfo;

    public String customer;

    public String customerFullName;

    public String customerBirthDate;

    public String customerMobileNumber;

    public List<CustomerFeedbackItem> customerFile;

    public List<CustomerFeedbackItem> customerSequenceFeedback;

    public AdviserCompany customerCompanyInfo;

    public String packageId;

    public String packageName;

    public String sequenceDate;

    public List<PackageItem> sequencePackageItems;


    /**
     * get the appointment for this sequence
     * @return an appointment
     */
    public Appointment getAppointment(){

        AppointmentTime appointmentTime = new AppointmentTime(advisorAppointmentStartingTime, advisorAppointmentEndingTime);
        appointmentTime.scheduleId = scheduleId;

        PackageItem packageItem = new PackageItem();
        packageItem.id = packageId;
        packageItem.packageItemName = packageName;
        packageItem.subItems = sequencePackageItems;

        UserInfo userInfo = new UserInfo();
        userInfo.id = customer;
        // The full name goes into firstName; no other name field of UserInfo is set here.
        userInfo.firstName = customerFullName;
        userInfo.mobileNumber = customerMobileNumber;
        userInfo.birthDate = customerBirthDate;

        Appointment appointment = new Appointment();
        appointment.sequencePackageId = sequencePackageId;
        appointment.sequenceId = sequenceId;
        appointment.sequenceType = sequenceType;
        appointment.sequenceTypeName = sequenceTypeName;
        appointment.amount = totalSalePrice;

        // A null flag leaves the Appointment's own default in place instead of unboxing null,
        // which would throw.
        if(canChangeTime != null){
            appointment.canChangeTime = canChangeTime;
        }

        // With adviser details present, both company and adviser come from them; otherwise the
        // customer's company is used and appointment.adviser stays unset.
        if(advisorInfo != null){
            appointment.company = advisorInfo.getCompany();
            appointment.adviser = advisorInfo.getAdviser();
        }else{
            appointment.company = customerCompanyInfo;
        }

        appointment.customer = userInfo;
        appointment.customerFiles = customerFile;
        appointment.appointmentTime = appointmentTime;
        appointment.selectedPackage = packageItem;

        return appointment;
    }

    /**
     * Inner, non-static class, so each instance is tied to an enclosing Sequence; its constructor
     * is private.
     */
    public class AdviserInfo implements Serializable{

        public String advisorId;
        public String fullName;
        public String phoneNumber;

        public AdviserCompany companyInfo;
        public String latitude;
        public String longitude;
        public String address;

        private AdviserInfo(){
        }

        /**
         * Builds a new Adviser holding only id, full name and phone number.
         */
        public Adviser getAdviser(){
            Adviser adviser = new Adviser();
            adviser.adviserId = advisorId;
            adviser.fullName = fullName;
            adviser.phoneNumber = phoneNumber;

            return adviser;
        }

        /**
         * companyInfo must be non-null or this throws NullPointerException, and getAppointment
         * calls this whenever advisorInfo is present. The result takes id, name and answerableId
         * from companyInfo but latitude, longitude and address from this AdviserInfo, so any
         * location inside companyInfo is not used.
         */
        public AdviserCompany getCompany(){
            AdviserCompany company = new AdviserCompany();
            company.companyId = this.companyInfo.companyId;
            company.name = this.companyInfo.name;
            company.answerableId = this.companyInfo.answerableId;

            company.latitude = latitude;
            company.longitude = longitude;
            company.address = address;

            return company;
        }

    }


}
