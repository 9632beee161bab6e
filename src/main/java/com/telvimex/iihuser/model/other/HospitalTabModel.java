package com.telvimex.iihuser.model.other;

/**
 * Item type of the home page's hospital sections (HospitalTabAdapter, CooperateHospitalAdapter),
 * which each draw a single row from their own fields and read nothing from the item.
 */
public class HospitalTabModel {
}
