/*
 * Checks EmailValidator directly against one good trimmed address and several malformed ones. It
 * then checks that ResetPasswordFragmentVM sets resetEnabled from its email field each time
 * validate() runs.
 */
package com.lantevo.base.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lantevo.base.auth.viewmodel.fragment.ResetPasswordFragmentVM;

import org.junit.Test;

/** Email addresses as the sign-up forms (which trim first) and the reset form (which does not) check them. */
public class EmailValidatorTest {

  @Test
  public void signUpFormTakesTheTrimmedAddressOnly() {
    EmailValidator validator = new EmailValidator();
    assertTrue(validator.validate(" jo.smith+radio@mail.example.com.au ".trim()));
    // A leading space alone makes an otherwise good address fail, so callers must trim before
    // validating.
    assertFalse(validator.validate(" jo@example.com"));
    assertFalse(validator.validate("jo@example"));
    assertFalse(validator.validate("jo.example.com"));
    assertFalse(validator.validate("jo@@example.com"));
    assertFalse(validator.validate("jo smith@example.com"));
  }

  @Test
  public void resetFormIsEnabledOnlyForAValidAddress() {
    ResetPasswordFragmentVM viewModel = new ResetPasswordFragmentVM();
    // A domain ending in a dot must leave reset disabled; validate() has to be called again after
    // each change to the email.
    viewModel.email.set("jo@example.");
    viewModel.validate();
    assertFalse(viewModel.resetEnabled.get());
    viewModel.email.set("jo@example.com");
    viewModel.validate();
    assertTrue(viewModel.resetEnabled.get());
  }
}
