/*
 * Agents answer, whose report list Gson decodes straight into AgentListModel objects.
 */
package com.ixdelin.freedom_international.model;

import com.ixdelin.freedom_international.Networks.Model.EcoReportModel;

public class AgentModel extends EcoReportModel<AgentListModel> {
}
