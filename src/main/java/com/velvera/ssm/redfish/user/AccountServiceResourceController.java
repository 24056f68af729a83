/*
 * Reads and changes Redfish user accounts through the inherited web client. Finding the logged-in
 * account means fetching the account collection, then fetching each member in turn until one's
 * UserName equals the inherited getUsername(). The password change and the privilege read both
 * rely on that lookup, so each costs one GET for the list plus one GET per member checked.
 */
package com.velvera.ssm.redfish.user;

import com.intel.podm.client.resources.MembersListResource;
import com.intel.podm.client.resources.ODataId;
import com.intel.podm.client.resources.redfish.AccountResource;
import com.velvera.ssm.common.StringUtil;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.exceptions.FieldNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;
import java.util.Optional;

public class AccountServiceResourceController extends AbstractResourceController<AccountServiceResourceController> {

	public AccountResource getAccountResource(ODataId odataId) throws ResourceRequestException {
		return getWebClient().doGet(odataId.toUri(), AccountResource.class);
	}

	public MembersListResource getAccountResource() throws ResourceRequestException {
		return getWebClient().doGet(URI.create("/redfish/v1/AccountService/Accounts"), MembersListResource.class);
	}

	/**
	 * Returns false with no request sent when no account matches the login name; otherwise sends
	 * one PATCH to the matched account's own URI.
	 */
	public boolean changeBMCPassword(String password) throws ResourceRequestException {
		Optional<AccountResource> account = getUserModelByBMCUserName();

		if (account.isPresent()) {
			ChangeBMCPasswordRequest request = new ChangeBMCPasswordRequest();
			request.setPassword(password);
			getWebClient().doPatch(URI.create(account.get().getOdataId()), request);
			return true;
		}

		return false;
	}

	/**
	 * Gives the matched account's RoleId as text, or an empty string when no account matches.
	 */
	public String getPrivilege() throws ResourceRequestException {
		Optional<AccountResource> optAccount = getUserModelByBMCUserName();
		if(optAccount.isPresent()) {
			AccountResource account = optAccount.get();
			return account.getRoleId().get().toString();
		}
		return "";
	}

	/**
	 * An unmatched login yields "", so this reports false rather than failing.
	 */
	public boolean checkAdmin() throws ResourceRequestException {
		return getPrivilege().equals("Administrator");
	}
	
	public Optional<AccountResource> getUserModelByBMCUserName() throws ResourceRequestException {

		MembersListResource accounts = getAccountResource();
		
		for (ODataId oId : accounts.getMembers()) {
			AccountResource account = getAccountResource(oId);
			// A member with no UserName stops the whole search with FieldNotFoundException instead
			// of being skipped.
			String username = account.getUserName()
					.orElseThrow(() -> new FieldNotFoundException("UserName"));

			/* Return the first account whose user name matches the BMC login */
			if (username.equals(getUsername())) {
				return Optional.of(account);
			}
		}

		return Optional.empty();
	}

	public void deleteAccount(int userId) throws ResourceRequestException {
		// Builds the member URI from the collection path and the numeric id, with no lookup to
		// confirm the account exists.
		String accountUri = StringUtil.apendStrings("/redfish/v1/AccountService/Accounts", "/", userId);
		deleteResource(URI.create(accountUri));
	}
	
}
