/*
 * Immutable equipment record with flags for the workout kinds it supports, made Java-Serializable;
 * imagePath defaults to null.
 */
package app.shred.android.model

import java.io.Serializable

data class Equipment(
    val id: Int,
    val name: String,
    val uiName: String,
    val type: EquipmentStatusType,
    val exerciseEq: Boolean,
    val shredEq: Boolean,
    val cardioEq: Boolean,
    val longCardioEq: Boolean,
    val imagePath: String? = null
) : Serializable
