/*
 * Specializes ResponseParser to yield an ElectronicLicenseModel and adds no logic of its own.
 */
package com.alberio.component.mine.repository

import com.alberio.common.network.parser.ResponseParser
import com.alberio.component.mine.model.tools.ElectronicLicenseModel

class ElectronicLicenseInfoParser: ResponseParser<ElectronicLicenseModel>()
